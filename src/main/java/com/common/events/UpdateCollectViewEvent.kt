package com.common.events

import com.welralia.interfaces.IEvent

//订阅
class UpdateCollectViewEvent(val isCollect:Boolean) : IEvent
