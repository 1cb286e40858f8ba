package com.common.events

import com.welralia.interfaces.IEvent

//详情页订阅
class UpdateDetailCollectViewEvent(val isCollect:Boolean) : IEvent
