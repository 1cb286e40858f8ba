// Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb-core), which is not served: the base
// for the app's page client. It shows AgentWeb's error view when the main page fails to load and keeps
// links without a web scheme out of the WebView when AgentWeb intercepts unknown URLs.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    /** The AgentWeb this client was given to; set by createAgentWeb(). */
    AgentWeb agentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        boolean web = "http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme)
                || "data".equals(scheme) || "file".equals(scheme) || "javascript".equals(scheme);
        return !web && agentWeb != null && agentWeb.interceptUnknownUrl;
    }
}
