package com.common.utils

import android.content.Context
import com.common.interfaces.FileDownLoadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * Downloads the app's update package into the app's cache folder through FileDownloader.
 */
object DownLoadCacheUtils {

    /** The running download, paused and restarted by the update popup. */
    var baseDownloadTask: BaseDownloadTask? = null

    fun downloadApk(context: Context, url: String, listener: FileDownLoadListener) {
        val file = File(context.externalCacheDir ?: context.cacheDir, "update.apk")
        baseDownloadTask = FileDownloader.getImpl().create(url)
            .setPath(file.path)
            .setForceReDownload(true) // the path is the same for every version
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) =
                    listener.progress(task, soFarBytes, totalBytes)

                override fun completed(task: BaseDownloadTask?) =
                    listener.completed(task, task?.targetFilePath ?: file.path, task?.filename ?: file.name)

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) =
                    listener.paused(task, soFarBytes, totalBytes)

                override fun error(task: BaseDownloadTask?, e: Throwable?) = listener.error(task, e)

                override fun warn(task: BaseDownloadTask?) {}
            })
        baseDownloadTask?.start()
    }
}
