/*
 * Shows a centered popup that offers an app update from a VersionUpDataBean and downloads the
 * package through DownLoadCacheUtils when the user agrees. onCreate binds the views and then calls
 * setData. setData fills in the version and notes, chooses between the forced layout (one tvUpdate
 * button) and the optional layout (cancel and confirm pair), and wires the click handlers. The
 * isUpdate flag records whether a download has been started, and both start buttons branch on it.
 * The download listener moves the progress bar, hands the finished file path to callPathBack, and
 * resets the buttons on error. Pause and resume act on the shared task held in
 * DownLoadCacheUtils.baseDownloadTask.
 */
package com.common.dialog

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.R
import com.common.bean.VersionUpDataBean
import com.common.extend.clickDelay
import com.common.extend.gone
import com.common.extend.visible
import com.common.interfaces.CallPathBack
import com.common.interfaces.FileDownLoadListener
import com.common.utils.ComCacheUtils
import com.common.utils.DownLoadCacheUtils
import com.common.utils.log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.lxj.xpopup.core.CenterPopupView

import kotlin.math.roundToInt

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

class VersionUpdataPopup(
    private val appVersionBean: VersionUpDataBean,
    context: Context,
    val callPathBack: CallPathBack,
) :
    CenterPopupView(context) {
    /**
     * Download address read by downloadApk, so it has to be set before that call; the start
     * handlers copy it from the bean each time.
     */
    private var apkUrl: String? = null
    private var linTwo: LinearLayout? = null
    private var relAProgressView: RelativeLayout? = null
    private var cAProgressView: ZzHorizontalProgressBar? = null
    private var tvVersion: TextView? = null
    private var tvContent: TextView? = null
    private var tvUpdate: TextView? = null
    private var cancel: TextView? = null
    private var confirm: TextView? = null
    /**
     * True from the moment a download is started until it is paused from confirm or fails; the
     * confirm and tvUpdate handlers decide start versus pause from it.
     */
    private var isUpdate: Boolean? = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_version_update
    }

    override fun onCreate() {
        super.onCreate()
        // Hides the status and navigation bars while the popup is shown.
        systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        linTwo = findViewById<LinearLayout>(R.id.linTwo)
        relAProgressView = findViewById<RelativeLayout>(R.id.relAProgressView)
        cAProgressView = findViewById<ZzHorizontalProgressBar>(R.id.cAProgressView)

        tvVersion = findViewById<TextView>(R.id.tvVersion)
        tvContent = findViewById<TextView>(R.id.tvContent)
        tvUpdate = findViewById<TextView>(R.id.tvUpdate)
        cancel = findViewById<TextView>(R.id.cancel)
        confirm = findViewById<TextView>(R.id.confirm)
        // Must run after every findViewById above, because setData reads and wires the bound
        // views.
        setData()
    }


    private fun setData() {
        appVersionBean?.let {
            apkUrl = it.downloadUrl
            tvVersion?.text = "v" + it.versionName
            tvContent?.text = it.updateContent
            tvContent?.movementMethod = ScrollingMovementMethod.getInstance()

            // A forced update hides the two-button row so the user cannot skip it, and shows only
            // the single update button.
            if (appVersionBean.forceUpdate) {
                linTwo?.gone()
                tvUpdate?.visible()
            } else {
                linTwo?.visible()
                tvUpdate?.gone()
            }

        }
        // Clears the stored update-click flag, closes the popup and pauses whatever task
        // DownLoadCacheUtils currently holds.
        cancel?.clickDelay(false) {
            ComCacheUtils.setClickUpdate(false)
            dismiss()
            pauseDownloadTask()
        }
        confirm?.clickDelay(false) {
            // The first tap starts the download and relabels the buttons. The next tap pauses it
            // and restores the labels, so taps alternate between start and pause.
            if (!isUpdate!!) {
                relAProgressView?.visible()
                confirm?.text = "暂停升级"
                cancel?.text = "取消"
                ComCacheUtils.setClickUpdate(true)
                // The download starts only for a non-empty URL, but isUpdate becomes true either
                // way.
                if (!TextUtils.isEmpty(appVersionBean?.downloadUrl)) {
                    apkUrl = appVersionBean?.downloadUrl

                    downloadApk()

                }
                isUpdate = true


            } else {

                pauseDownloadTask()
                confirm?.text = "立即升级"
                cancel?.text = "暂不升级"
                isUpdate = false
            }
        }
        // The forced-update button has no pause branch. After one tap it stops taking clicks, and
        // only the error callback makes it clickable again.
        tvUpdate?.clickDelay(false) {
            if (!isUpdate!!) {


                relAProgressView?.visible()

                tvUpdate?.setBackgroundResource(R.drawable.sp_cr_ffb300_cr_ff8900_ra40)
                ComCacheUtils.setClickUpdate(true)
                if (!TextUtils.isEmpty(appVersionBean?.downloadUrl)) {
                    apkUrl = appVersionBean?.downloadUrl
                    downloadApk()
                }
                isUpdate = true
                tvUpdate?.isClickable = false

            }
        }

    }

    private fun downloadApk() {
        if (apkUrl.isNullOrEmpty()) return

        context?.let {
            DownLoadCacheUtils.downloadApk(
                it,
                apkUrl.toString(), object : FileDownLoadListener {

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int,
                    ) {
                        "downloadApk downloadApk  progress soFarBytes  $soFarBytes totalBytes $totalBytes".log()

                        // The fraction is scaled to a whole percent. For example, 512 of 2048
                        // bytes gives 0.25 × 100 = 25.
                        val progress = ((soFarBytes.toFloat() / totalBytes) * 100).roundToInt()
                        "downloadApk downloadApk  progress ${progress}".log()

                        cAProgressView?.setProgress(progress)
                    }

                    override fun completed(task: BaseDownloadTask?, filePath: String, fileName: String) {
                        try {
                            // Clears the click flag and then passes the saved file's path to the
                            // caller through callPathBack.
                            ComCacheUtils.setClickUpdate(false)

                            if (callPathBack != null) {

                                callPathBack?.success(filePath)

                            }

                            "downloadApk downloadApk  completed filePath  $filePath ".log()




                        } catch (e: IllegalStateException) {

                        }


                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        "downloadApk downloadApk  paused soFarBytes  $soFarBytes totalBytes $totalBytes ".log()

                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        "downloadApk downloadApk  error Throwable  $e ".log()
                        // Back to the state before the tap, so the update can be started again.
                        ComCacheUtils.setClickUpdate(false)
                        // Restores the labels and the flag that apply before a download, and
                        // re-enables tvUpdate, matching the paused state of the confirm handler.
                        confirm?.text = "立即升级"
                        cancel?.text = "暂不升级"
                        isUpdate = false
                        tvUpdate?.isClickable = true

                    }

                })
        }

    }

    /**
     * 暂停
     */
    private fun pauseDownloadTask() {
        // Pauses the shared task held by DownLoadCacheUtils, not a reference kept by this popup.
        if (DownLoadCacheUtils.baseDownloadTask != null) {
            DownLoadCacheUtils.baseDownloadTask?.pause()
        }
    }

    /**
     * 继续下载
     */
    fun reStart() {
        "baseDownloadTask    reStart  ${DownLoadCacheUtils.baseDownloadTask}".log()
        // Resumes by calling start on the same shared task. It is public so the owner of the popup
        // can continue a paused download.
        if (DownLoadCacheUtils.baseDownloadTask != null) {
            DownLoadCacheUtils.baseDownloadTask?.start()
        }
    }


}
