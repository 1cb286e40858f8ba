package com.common.events

import com.welralia.interfaces.IEvent

/**
 * 是否正在播放 收听album.lossless_url的url
 */
class IsPlayingLosslessUrlEvent(var isPlayingLosslessUrl: Boolean) : IEvent
