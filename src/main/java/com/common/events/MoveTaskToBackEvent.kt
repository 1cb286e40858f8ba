package com.common.events

import com.welralia.interfaces.IEvent

/**
 * 主页Activity moveTaskToBack
 */
class MoveTaskToBackEvent : IEvent
