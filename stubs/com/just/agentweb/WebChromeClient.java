// Stand-in for AgentWeb's WebChromeClient (io.github.justson:agentweb-core), which is not served: the base
// for the app's chrome client. It drives AgentWeb's progress indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** The AgentWeb this client was given to; set by createAgentWeb(). */
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }
}
