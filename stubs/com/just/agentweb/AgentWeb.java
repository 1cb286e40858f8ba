// Stand-in for AgentWeb (io.github.justson:agentweb-core), which is not served: a WebView host with the
// builder chain and the runtime members the app calls. createAgentWeb() puts a frame into the given
// parent holding an android.webkit.WebView, a thin progress indicator and, after a main-page load
// error, the error view (a tap on it reloads).
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

public final class AgentWeb {

    public enum SecurityType {
        /** JavaScript objects need no @JavascriptInterface method. */
        DEFAULT_CHECK,
        /** addJavaObject refuses an object without any @JavascriptInterface method. */
        STRICT_CHECK
    }

    private final Builder builder;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private View errorView;
    final boolean interceptUnknownUrl;

    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final UrlLoader urlLoader = new UrlLoader();
    private final WebCreator webCreator = new WebCreator();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder builder) {
        this.builder = builder;
        this.interceptUnknownUrl = builder.interceptUnknownUrl;
        frame = new FrameLayout(builder.activity);
        webView = new WebView(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorColor != null) {
            indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = Math.round(3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        builder.parent.addView(frame, builder.layoutParams);

        // Without a settings object, toSetting never runs and JavaScript stays off; real AgentWeb
        // then applies its own default settings.
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
        if (builder.settings != null) {
            builder.settings.bindAgentWebSupport(this);
        }
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    /** The settings object given to the builder, after toSetting ran on the WebView. */
    public IAgentWebSettings<?> getAgentWebSettings() {
        // Null here when the builder got no settings; real AgentWeb falls back to its default
        // settings object.
        return builder.settings;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Back steps back in the page history when there is one; returns whether the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void showProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    void showErrorView() {
        if (builder.errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(builder.errorLayout, frame, false);
            View clickView = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public final class JsInterfaceHolder {
        /** Exposes the object to page scripts as window[name]; a null object is ignored. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (object == null) {
                return this;
            }
            if (builder.securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException(object.getClass().getName()
                        + " has no @JavascriptInterface method for the page to call");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final class UrlLoader {
        public void stopLoading() {
            webView.stopLoading();
        }
    }

    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private AbsAgentWebSettings settings;
        private int errorLayout;
        private int errorClickId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private boolean interceptUnknownUrl;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin bar of this colour at the top shows the page's loading progress. */
        public Builder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** Shown over the page when the main page fails; a tap on clickViewId (-1: anywhere) reloads. */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        /** Accepted; this stand-in never opens links in other apps, whatever the way. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** Links without a web scheme (http, https, ...) are not loaded in the WebView. */
        public Builder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("AgentWeb: setAgentWebParent was not called");
            }
            return new AgentWeb(this);
        }
    }
}
