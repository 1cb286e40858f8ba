/*
 * Shows a centered VIP payment popup that lists the pay options from PayListTypeBean through
 * AdapterPayType and shows the selected option's price. On create, the first option is preselected
 * and reported through payTypeCallBack. Each item tap moves the selection, updates the price and
 * reports it again. isGetPayUrl is passed to the callback before being set true, so the callback
 * can tell whether an option was reported earlier. createImage is called from outside to draw a QR
 * code into payImageView, which onCreate must have bound first.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.common.R
import com.common.adapter.AdapterPayType
import com.common.bean.PayListTypeBean
import com.common.extend.clickDelay
import com.common.interfaces.PayTypeCallBack
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.welralia.manager.ActivityStackManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class VipPayPopup(
    context: Context,
    val payTypeList: PayListTypeBean,
    val payTypeCallBack: PayTypeCallBack,
) : CenterPopupView(context) {

    val adapter = AdapterPayType()
    var tvPayNum: TextView? = null
    var payImageView: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.vip_pay_popup
    }

    override fun onCreate() {
        super.onCreate()
        systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val payRc = findViewById<RecyclerView>(R.id.payRc)
        payRc.adapter = adapter
        tvPayNum = findViewById(R.id.tvPayNum)
        val list = payTypeList.list
        if (list != null) {
            // getOrNull avoids a crash on an empty list. In that case nothing is preselected, but
            // the list is still submitted.
            val bean = list.getOrNull(0)
            bean?.let {
                it.isSelected = true
                tvPayNum?.text = it.salePrice.toString()
                // Here a missing id is sent as an empty string, whereas the item-tap handler skips
                // the callback when the id is null.
                payTypeCallBack.selectedPayType(it.id ?: "",it.isGetPayUrl)
                // Set after the callback, so the first report for an option passes false and later
                // reports pass true.
                it.isGetPayUrl = true

            }
            adapter.submitList(payTypeList.list)

        }

        payImageView = findViewById(R.id.imPayTwoCode)

        findViewById<View>(R.id.imClose).clickDelay {
            dismiss()
        }
        findViewById<View>(R.id.tvAutomaticRenewal).clickDelay {
            showWebView()
        }
        findViewById<View>(R.id.tvVipService).clickDelay {
            showWebView()
        }
        adapter.setOnItemClickListener { ap, view, position ->
            adapter.getItem(adapter.oldSelectedPosition)?.isSelected = false
            adapter.getItem(position)?.let {
                it.id?.let { id ->
                    payTypeCallBack.selectedPayType(id,it.isGetPayUrl)

                }
                tvPayNum?.text = it.salePrice.toString()
                it.isSelected = true
                it.isGetPayUrl = true
            }
            // A full refresh redraws both the unselected old row and the newly selected row.
            adapter.notifyDataSetChanged()

        }
    }

    private fun showWebView() {

        // The terms page opens as a separate WebViewPopup built on the activity currently on top
        // of ActivityStackManager's stack.
        val activity = ActivityStackManager.currentActivity
        val url = "https://www.bookapp.example/book_vip"
        XPopup.Builder(activity)
            .dismissOnTouchOutside(true)
            .asCustom(WebViewPopup(activity!!, url, ""))
            .show()

    }

    fun createImage(imageUrl: String) {


        val multiFormatWriter = MultiFormatWriter()
        // Encodes the given text as a 264 by 264 QR matrix, and BarcodeEncoder then turns it into
        // a bitmap.
        val bitMatrix =
            multiFormatWriter.encode(imageUrl, BarcodeFormat.QR_CODE, 264, 264)
        val barcodeEncoder = BarcodeEncoder()
        val bitmap = barcodeEncoder.createBitmap(bitMatrix)
        payImageView?.setImageBitmap(bitmap)
    }


}
