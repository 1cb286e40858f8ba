package com.common.events

import com.welralia.interfaces.IEvent

/**
 * 显示标题的WebView
 */
class RefreshTitleWebViewEvent(val mTitle: String? = null) : IEvent
