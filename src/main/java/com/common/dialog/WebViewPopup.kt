/*
 * Shows a web page in a centered popup, loading the given url with AgentWeb inside the layout's
 * FrameLayout. onCreate hides the system bars, wires the close button and builds AgentWeb only
 * when ActivityStackManager has a current activity. The chrome client fills the title, and the web
 * client reloads the page once after a back press. A back key sets mRefresh; the next
 * onPageFinished that matches the route check clears it and reloads. onDismiss destroys the
 * WebView.
 */
package com.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.common.R
import com.common.extend.clickDelay
import com.common.interfaces.WebCodeCallInterface
import com.common.utils.ColorUtils
import com.common.utils.log
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.welralia.manager.ActivityStackManager
import com.welralia.utils.IOUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * web弹窗
 */
@SuppressLint("ViewConstructor")
class WebViewPopup(
    context: Context,
    val url: String,
    var mTitle: String?
) : CenterPopupView(context) {

    /**
     * The layout must contain the ids webView, tvTitle and imClose, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int = R.layout.webview_popup
    var mAgentWeb: AgentWeb? = null
    var mTitleView: TextView? = null
    var mUrl: String? = null

    /**
     * A one-shot flag: onKeyDown sets it on a back key, and onPageFinished clears it after
     * starting a refresh.
     */
    var mRefresh = false
    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
        )

        // With no current activity, AgentWeb is never built and mAgentWeb stays null, so every
        // later use goes through safe calls.
        val mActivity: Activity? = ActivityStackManager.currentActivity
        val container = findViewById<FrameLayout>(R.id.webView)
        mTitleView = findViewById<TextView>(R.id.tvTitle)
        val imClose = findViewById<View>(R.id.imClose)

        imClose.clickDelay {
            dismiss()
        }

        mActivity?.let {
            initAgentWeb(it, container)
        }
    }

    private fun initAgentWeb(activity: Activity, container: FrameLayout) {

        var time = System.currentTimeMillis()

        // The client and settings properties are initialized at construction, before onCreate
        // runs, so they are already set when passed here.
        mAgentWeb = AgentWeb.with(activity)
            .setAgentWebParent(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ColorUtils.parseColor(R.color.color_ae4e43))
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .setAgentWebWebSettings(mAbsAgentWebSettings)
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .go(url)

        val agentWeb = mAgentWeb
        // Exposes a WebCodeCallInterface to page scripts under the name "android"; if context is
        // null, null is passed instead.
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", context?.let {
            WebCodeCallInterface(
                agentWeb, it
            )
        })

        //获取WebView setting
        val mWebSettings: WebSettings? = mAgentWeb?.agentWebSettings?.webSettings

        // Repeats the no-cache mode that toSetting already applied, on the settings object
        // AgentWeb built.
        mWebSettings?.cacheMode = WebSettings.LOAD_NO_CACHE //永远不适用缓存
        mWebSettings?.databaseEnabled = false
        val time2 = System.currentTimeMillis()
        val info = "init used time:${time2 - time}"
        Log.e("Info", info)
    }

    /**
     * A reload needs three things: mUrl's string form contains "#/exchange", the finished url
     * contains "#/record", and mRefresh is set.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            if (mUrl.toString()
                    .contains("#/exchange") && url?.contains("#/record") == true && mRefresh
            ) {
                "mWebViewClient  mWebViewClient  0000000000   ".log()
                // Clears the title so onReceivedTitle can show the reloaded page's title when
                // mTitle is empty.
                mTitleView?.text = ""
                refreshWebViewUrl()
                mRefresh = false
            }

        }
    }

    private fun refreshWebViewUrl() {
        // Stops the current load first, so the reload does not race a navigation that is still in
        // progress.
        mAgentWeb?.urlLoader?.stopLoading()

        // Runs on the main dispatcher because WebView calls must stay on the UI thread; the 150 ms
        // delay lets the stop take effect.
        IOUtils.ioScope.launch(Dispatchers.Main) {
            delay(150)
            mAgentWeb?.webCreator?.webView?.reload()
        }
    }


    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            //mTitle为空时使用网页标题进行显示
            if (mTitleView != null && (mTitle == null || mTitle!!.isEmpty())) {
                mTitleView?.text = title
            }
        }
    }


    var mAbsAgentWebSettings: AbsAgentWebSettings = object : AbsAgentWebSettings() {
        override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
        }

        /**
         * @param webView
         * @return IAgentWebSettings
         */
        @SuppressLint("ObsoleteSdkInt")
        override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
            // Keeps AgentWeb's default settings and overrides only the cache mode.
            val mIAgentWebSettings = super.toSetting(webView)

            mIAgentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

            return mIAgentWebSettings
        }
    }



    override fun onDismiss() {
        super.onDismiss()
        // A new popup is made for each page, so this one's WebView is done with.
        mAgentWeb?.webCreator?.webView?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The flag is set before AgentWeb handles the key, so it is set even if the back press
        // just steps back in page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mRefresh = true
        }
        if (mAgentWeb != null && mAgentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }

        // Falls back to the popup's own back handling when AgentWeb does not consume the key.
        return super.onKeyDown(keyCode, event)
    }
}
