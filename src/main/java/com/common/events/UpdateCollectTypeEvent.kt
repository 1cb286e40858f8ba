package com.common.events

import com.welralia.interfaces.IEvent

//登录取消收藏状态
class UpdateCollectTypeEvent : IEvent
