package com.common.events

import com.welralia.interfaces.IEvent

/**
 * 是否可以播放 收听album.lossless_url的url
 */
class IsCanPlayingLosslessUrlEvent(var isCanPlayingLosslessUrl : Boolean) : IEvent
