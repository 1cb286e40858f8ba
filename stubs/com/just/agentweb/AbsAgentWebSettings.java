// Stand-in for AgentWeb's AbsAgentWebSettings (io.github.justson:agentweb-core), which is not served.
// AgentWeb calls toSetting(webView) on the WebView it creates, then bindAgentWebSupport(agentWeb).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    private WebSettings webSettings;

    /** Applies the defaults (JavaScript and DOM storage on) to the WebView's settings. */
    public IAgentWebSettings<?> toSetting(WebView webView) {
        // Real AgentWeb also sets cache mode, zoom and more.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
