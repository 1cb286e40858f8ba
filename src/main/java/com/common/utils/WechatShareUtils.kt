/*
 * Sends text or an image to WeChat through the OpenSDK. Type 1 targets a chat session, and any
 * other value targets the timeline. Each instance creates and registers its API object when it is
 * built, so registration happens before any send. Image sharing runs on a background thread: it
 * decodes the file, scales a thumbnail, JPEG-encodes that thumbnail into thumbData and sends the
 * request.
 */
package com.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.common.constant.bean.ShareBean
import com.common.extend.toast
import com.welralia.BaseApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread

class WechatShareUtils(val type: Int) {
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(
            BaseApplication.mContext,
            "YOUR_WX_APP_ID",
            false
        )
    /**
     * This is the thumbnail's width and height in pixels; the source is stretched to this square
     * whatever its aspect ratio.
     */
    private val THUMB_SIZE = 150

    init {
        //注册appid
        api.registerApp("YOUR_WX_APP_ID")
    }

    fun shareText(text: String) {
        var req: SendMessageToWX.Req? = null
        val textObj = WXTextObject()
        textObj.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text
        req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // Only 1 selects a chat session; 0, 2 or any other value posts to the timeline.
        req.scene = if (type == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }

    fun shareImage(path: String) {
        // Only image sharing runs this install check. When it fails, nothing is sent and a toast
        // asks the user to install or upgrade WeChat.
        if (InstallAppUtils.isWeixinAvilible()) {
            thread {
                val imageObject = WXImageObject()
                imageObject.imagePath = path
                val msg = WXMediaMessage(imageObject)
                // decodeFile returns null for a missing or undecodable file: then nothing is shared.
                val bmp: Bitmap = BitmapFactory.decodeFile(path) ?: return@thread
                val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
                // The full bitmap is recycled right after scaling because only the thumbnail is
                // used from here on; the full image is passed by imagePath instead.
                bmp.recycle()
                msg.thumbData = bmpToByteArray(thumbBmp, true)
                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene =
                    if (type == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                // sendReq is called on the worker thread, not the main thread.
                api.sendReq(req)
            }
        }else{
            "微信版本过低或者没有安装，需要升级或者安装微信才能使用！".toast()
        }
    }

    /**
     * The bitmap is encoded as JPEG at quality 100. A failure while closing the in-memory stream
     * is only printed, and the bytes are still returned.
     */
    fun  bmpToByteArray( bmp: Bitmap ,  needRecycle: Boolean):ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun compressImage(image: Bitmap): Bitmap? {
        var baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        var options = 100
        // The size uses integer division, so up to 33,791 bytes still passes. For example, 40,000
        // bytes gives 39, which is over 32, so quality drops from 100 to 90 and the image is
        // encoded again.
        while (baos.toByteArray().size / 1024 > 32) { //循环判断如果压缩后图片是否大于32kb,大于继续压缩
            baos.reset() //重置baos即清空baos
            options -= 10 //每次都减少10
            image.compress(
                Bitmap.CompressFormat.JPEG,
                options,
                baos
            ) //这里压缩options%，把压缩后的数据存放到baos中
        }
        val isBm =
            ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        // decodeStream returns null if the bytes cannot be decoded, which is why the return type
        // is nullable.
        return BitmapFactory.decodeStream(
            isBm,
            null,
            null
        ) //把ByteArrayInputStream数据生成图片
    }

    companion object {
        /**
         * This single slot is shared by all instances and callers through the companion.
         */
        var shareBean: ShareBean? = null
    }
}
