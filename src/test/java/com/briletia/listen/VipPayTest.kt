package com.briletia.listen

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.briletia.listen.AppTest.find
import com.briletia.listen.fragment.MainFragment
import com.common.R
import com.common.bean.PayListTypeBean
import com.common.dialog.VipPayPopup
import com.common.dialog.WebViewPopup
import com.common.interfaces.PayTypeCallBack
import com.lxj.xpopup.XPopup
import com.common.utils.UserStateUtils
import com.google.gson.JsonParser
import com.user.fragment.UserFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipPayTest {

    companion object {
        private fun get(server: ApiServer, path: String) = JsonParser.parseString(URL(server.baseUrl() + path).readText()).asJsonObject

        /** Logs in through the stand-in's QR flow as a phone would and saves the token with the app's setter. */
        fun login(server: ApiServer): String {
            val sid = get(server, "user/login/wx/mp/session")["session_id"].asString
            URL(server.baseUrl() + "login/scan/$sid").readBytes()
            val token = get(server, "user/login/wx/mp/session/status?session_id=$sid")["access_token"].asString
            UserStateUtils.setToken("Bearer $token")
            return token
        }

        fun qr(view: ImageView?): String? =
            (view?.drawable as? BitmapDrawable)?.let { runCatching { LoginTest.decodeQr(it.bitmap) }.getOrNull() }
    }

    private fun openPayPopup(): UserFragment {
        val activity = AppTest.startMain()
        activity.find<MainFragment>()!!.mBinding.tvMy.performClick()
        AppTest.waitUntil("the my tab") { activity.find<UserFragment>()?.isVisible == true }
        val user = activity.find<UserFragment>()!!
        user.mBinding.lyVIP.performClick()
        AppTest.waitUntil("the pay popup") { user.vipPayPopup?.isShow == true }
        return user
    }

    @Test
    fun myTabPayPopupShowsEachSchemesCodeAndClosesOncePaid() {
        val server = AppTest.server()
        val token = login(server)
        val user = openPayPopup()
        val popup = user.vipPayPopup!!
        val rc = popup.findViewById<RecyclerView>(R.id.payRc)
        AppTest.waitUntil("the schemes") { rc.findViewHolderForAdapterPosition(2) != null }
        val row = com.common.databinding.ItemPayTypeBinding.bind(rc.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(listOf("季卡", "49.9", "90天畅听，比月卡更划算"), listOf(row.tvType, row.tvPrice, row.tvInfo).map { it.text.toString() })
        assertTrue(row.tvOriginalPrice.text.contains("90") && row.tvOriginalPrice.paint.isStrikeThruText)

        fun payUrl(no: String) = server.baseUrl() + "pay/" + no
        AppTest.waitUntil("the first scheme's code") { server.orders(token).size == 1 && qr(popup.payImageView) == payUrl(server.orders(token)[0]) }
        rc.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTest.waitUntil("the second scheme's code") { server.orders(token).size == 2 && qr(popup.payImageView) == payUrl(server.orders(token)[0]) }
        rc.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // its URL is kept: no new order
        val first = server.orders(token)[1]
        AppTest.waitUntil("the first code again") { qr(popup.payImageView) == payUrl(first) }

        repeat(2) { AppTest.advance(1000) }
        assertTrue(popup.isShow && UserStateUtils.getUserIsVipStatus() != true && server.orders(token).size == 2)
        server.markOrderPaid(first)
        AppTest.waitUntil("the paid order") { AppTest.advance(1000); !popup.isShow }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(UserStateUtils.getUserIsVipStatus() == true)
        val expire = AppTest.call("GET", "book/user/vip", "Bearer $token")["expireTime"].asLong * 1000
        val card = listOf("VIP会员", SimpleDateFormat("yyyy.MM.dd").format(Date(expire)) + "到期", "立即续费")
        AppTest.waitUntil("the VIP card") { listOf(user.mBinding.tvTitle, user.mBinding.tvVipExpireTime, user.mBinding.tvRenew).map { it.text.toString() } == card }
    }

    @Test
    fun aLateCodeIsStillPolledAndEachSchemeKeepsItsOwnCode() {
        val server = AppTest.server()
        val token = login(server)
        val activity = AppTest.startMain()
        activity.find<MainFragment>()!!.mBinding.tvMy.performClick()
        AppTest.waitUntil("the my tab's pay schemes") { activity.find<UserFragment>()?.payTypeBeanList != null }
        val user = activity.find<UserFragment>()!!
        fun scheme() = qr(user.vipPayPopup!!.payImageView)?.let { Regex("<h3>(.*)</h3>").find(URL(it).readText())?.groupValues?.get(1) }
        synchronized(server) { // the stand-in answers nothing while held: the code comes after the first polls
            user.mBinding.lyVIP.performClick()
            AppTest.advance(2000)
        }
        AppTest.waitUntil("the first scheme's code") { scheme() == "月卡" }
        server.markOrderPaid(server.orders(token)[0])
        AppTest.waitUntil("the paid order") { AppTest.advance(1000); user.vipPayPopup?.isShow == false }

        HomeKit.tap(user.mBinding.lyVIP)
        AppTest.waitUntil("the pay popup again") { user.vipPayPopup?.isShow == true && scheme() == "月卡" }
        val rc = user.vipPayPopup!!.findViewById<RecyclerView>(R.id.payRc)
        AppTest.waitUntil("the schemes") { rc.findViewHolderForAdapterPosition(2) != null }
        synchronized(server) { // 季卡 is tapped, then 年卡 before the 季卡 code comes
            rc.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            AppTest.waitUntil("the rows redrawn") { rc.findViewHolderForAdapterPosition(2) != null }
            rc.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        AppTest.waitUntil("both codes") { server.orders(token).size == 4 }
        AppTest.waitUntil("the 年卡 code") { scheme() == "年卡" }
        AppTest.waitUntil("the rows redrawn") { rc.findViewHolderForAdapterPosition(1) != null }
        rc.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // its code is kept
        AppTest.waitUntil("the 季卡 code") { scheme() == "季卡" }
        assertEquals(4, server.orders(token).size)
    }

    @Test
    fun aPayPopupWithoutSchemesStillOpens() {
        AppTest.server()
        val activity = AppTest.startMain()
        val popup = VipPayPopup(activity, PayListTypeBean(emptyList()), object : PayTypeCallBack {
            override fun selectedPayType(id: String, isGetPayUrl: Boolean) = fail("no scheme to select")
        })
        XPopup.Builder(activity).asCustom(popup).show()
        assertTrue(popup.isShow)
    }

    @Test
    fun agreementPageOpensAndItsNotDevelopedMessageGivesTheToast() {
        val server = AppTest.server()
        login(server)
        val popup = openPayPopup().vipPayPopup!!
        popup.findViewById<android.view.View>(R.id.tvVipService).performClick()
        var web: WebViewPopup? = null
        AppTest.waitUntil("the agreement page") {
            web = HomeKit.views(popup.rootView).filterIsInstance<WebViewPopup>().firstOrNull(); web?.mAgentWeb != null
        }
        val webView = web!!.mAgentWeb!!.webCreator.webView
        assertEquals(web!!.url, shadowOf(webView).lastLoadedUrl)
        val android = shadowOf(webView).getJavascriptInterface("android") as com.common.interfaces.WebCodeCallInterface
        android.callAndroid("{\"type\":\"notDeveloped\"}") // as the page's script does
        AppTest.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "该功能暂未开放" }
    }

    @Test
    fun lockedChapterLeadsThroughTheOpenVipDialogToPayingInMainActivity() {
        val server = AppTest.server()
        val token = login(server)
        val activity = AppTest.startMain()
        com.welralia.ktx.sendEvent(com.common.events.HomeShowVIPDialog())
        AppTest.waitUntil("the open-VIP dialog") { activity.openVipDialog?.isShow == true }
        synchronized(server) { // the stand-in answers nothing while held: the code comes after the first polls
            activity.openVipDialog!!.findViewById<android.view.View>(R.id.tvOpen).performClick()
            AppTest.advance(2000)
        }
        AppTest.waitUntil("the pay code") { server.orders(token).size == 1 && qr(activity.vipPayPopup?.payImageView) == server.baseUrl() + "pay/" + server.orders(token)[0] }
        server.markOrderPaid(server.orders(token)[0])
        AppTest.waitUntil("the paid order") { AppTest.advance(1000); activity.vipPayPopup?.isShow == false }
        assertTrue(UserStateUtils.getUserIsVipStatus() == true)
    }
}
