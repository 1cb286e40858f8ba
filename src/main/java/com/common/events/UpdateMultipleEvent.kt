package com.common.events

import com.welralia.interfaces.IEvent

//更新所有列表
class UpdateMultipleEvent : IEvent
