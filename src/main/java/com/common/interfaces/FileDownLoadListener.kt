/*
 * Receives completion, error, progress and pause events for a BaseDownloadTask.
 */
package com.common.interfaces

import com.liulishuo.filedownloader.BaseDownloadTask

interface FileDownLoadListener {
    /**
     * Empty default bodies let implementers override only the events they need.
     */
    fun completed(task: BaseDownloadTask?, filePath: String, fileName: String) {}
    fun error(task: BaseDownloadTask?, e: Throwable?) {}
    fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
}
