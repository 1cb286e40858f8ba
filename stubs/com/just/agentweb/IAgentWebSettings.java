// Stand-in for AgentWeb's IAgentWebSettings (io.github.justson:agentweb-core), which is not served.
package com.just.agentweb;

import android.webkit.WebSettings;

/**
 * Real interface also declares toSetting(WebView).
 */
public interface IAgentWebSettings<T extends WebSettings> {
    T getWebSettings();
}
