package com.common.events

import com.welralia.interfaces.IEvent

//显示搜索页面
class ShowSearchFragmentEvent : IEvent
