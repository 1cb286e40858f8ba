/*
 * Uploads local files to Alibaba Cloud OSS with temporary STS credentials taken from an Sts
 * object, and reports the resulting CDN URLs. Each call builds its own OSSClient from the Sts
 * region, keys and a shared set of timeouts and retries. The object key is the dir plus an MD5 of
 * the expiration timestamp and local path, keeping the file extension. The single-file method
 * reports one URL; the list method uploads files one after another and reports all URLs once the
 * count of successes reaches the list size. Both methods block the calling thread until each
 * upload task finishes.
 */
package com.common.utils

import com.blankj.utilcode.util.EncryptUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.common.constant.bean.Sts
import com.welralia.BaseApplication
import java.io.File

/**
 * Holds no fields, so the one shared instance carries no state between uploads.
 */
class AliOssUploadUtils {

    /**
     * Holder object; Kotlin creates it, and so the instance, on first access.
     */
    private object Instance {
        val instance = AliOssUploadUtils()
    }

    companion object {
        /**
         * Every caller gets the same instance from the holder.
         */
        val singleton = Instance.instance
    }

    /**
     * Uploads one file and passes its CDN URL to onLoadSuccess; on failure onLoadFail always
     * receives the same fixed message, and the exception details only go to the log.
     */
    fun upLoadPicture(
        sts: Sts,
        uploadFilePath: String,
        onLoadSuccess: (String) -> Unit,
        onLoadFail: (String) -> Unit
    ) {

        var tag = "upLoadPicture"

        // 通过 STS 初始化 OSSClient
        val endpoint = "https://${sts.region}"
        // The key id, secret and security token all come from the same Sts object, so uploads work
        // only while that temporary token is still accepted.
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(sts.access_key_id, sts.access_key_secret, sts.security_token)


        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms, i.e. 15 seconds for connecting and
        // for socket reads.
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000 //连接超时
            socketTimeout = 15 * 1000     // socket超时
            maxConcurrentRequest = 9 // 最大并发请求数
            maxErrorRetry = 5 // 失败后最大重试次数
        }


        // The client is built with the application context, not an Activity, so it does not hold
        // on to any screen.
        val oss: OSS = OSSClient(BaseApplication.mContext, endpoint, credentialProvider, conf)

        // 构造上传请求，对象名为 MD5 加原文件扩展名
        var md5 = EncryptUtils.encryptMD5ToString("${sts.expiration_timestamp}$uploadFilePath")

        // Extension of the file name keeps the dot, e.g. "/a/b.jpg" gives ".jpg"; a name without a
        // dot gives none.
        val s = File(uploadFilePath).extension.let { if (it.isEmpty()) it else ".$it" }

        // For a path "/sdcard/a.jpg" and timestamp 12345 the MD5 of "12345/sdcard/a.jpg" gives 32
        // hex chars plus ".jpg"; the same path under the same timestamp yields the same key and
        // overwrites the earlier object.
        val pathName = "$md5$s"
        // Bucket, object key "dir/pathName", and the local file path to read the bytes from.
        val put =
            PutObjectRequest(sts.bucket, "${sts.dir}/${pathName}", uploadFilePath)

        // 设置上传过程回调
        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
            log(tag + " currentSize: $currentSize totalSize: $totalSize");
        }

        // Starts the upload in the background; the callback below receives the outcome.
        val task: OSSAsyncTask<PutObjectResult> =
            oss.asyncPutObject(put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        log(tag + "" + " UploadSuccess request:$request  result:$result")
                        // 上传成功回调
                        if (onLoadSuccess != null) {
                            // The public URL uses the CDN base rather than the endpoint: cdn_url
                            // "C" and dir "img" give "C/img/<md5>.jpg", matching the key uploaded
                            // above.
                            val path = sts.cdn_url + "/" + sts.dir + "/" + pathName
                            log(tag + "" + " UploadSuccess path $path")
                            onLoadSuccess(path)
                        }
                    }

                    // Either exception may be null: the client one covers local or network errors,
                    // the service one an error response from OSS.
                    override fun onFailure(
                        request: PutObjectRequest?, clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // 请求异常
                        onLoadFail.invoke("上传失败")
                        clientExcepion?.printStackTrace()
                        log("$tag HostId:" + serviceException?.hostId + " ")
                        log("$tag rawMessage:" + serviceException?.rawMessage + " ")
                    }
                })

        // Blocks here so the method returns only after the upload has ended.
        task.waitUntilFinished(); // 等待任务执行完成
    }


    /**
     * Uploads every path in order; onLoadSuccess fires once with all URLs only if every file
     * succeeds. Each failed file triggers onLoadFail separately, the remaining files are still
     * uploaded, and success is then never reported. An empty list triggers neither callback.
     */
    fun upLoadPicture(
        sts: Sts,
        listPath: List<String>,
        onLoadSuccess: (List<String>) -> Unit,
        onLoadFail: (String) -> Unit
    ) {

        var tag = "upLoadPicture"

        // 通过 STS 初始化 OSSClient
        val endpoint = "https://${sts.region}"
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(sts.access_key_id, sts.access_key_secret, sts.security_token)


        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000 //连接超时
            socketTimeout = 15 * 1000     // socket超时
            maxConcurrentRequest = 9 // 最大并发请求数
            maxErrorRetry = 5 // 失败后最大重试次数
        }

        // num counts successful uploads; listBean collects their URLs in completion order.
        var num = 0
        val listBean = mutableListOf<String>()
        listPath.forEach {

            // A fresh client is created for each file, all sharing the same credentials and
            // configuration.
            val oss: OSS = OSSClient(BaseApplication.mContext, endpoint, credentialProvider, conf)

            // 构造上传请求，对象名为 MD5 加原文件扩展名
            val md5 = EncryptUtils.encryptMD5ToString("${sts.expiration_timestamp}$it")

            val s = File(it).extension.let { e -> if (e.isEmpty()) e else ".$e" }

            val pathName = "$md5$s"
            val put =
                PutObjectRequest(sts.bucket, "${sts.dir}/${pathName}", it)

            // 设置上传过程回调
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                log(tag + " currentSize: $currentSize totalSize: $totalSize");
            }

            val task: OSSAsyncTask<PutObjectResult> =
                oss.asyncPutObject(put,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                            log(tag + " UploadSuccess request:$request  result:$result")
                            // 上传成功回调，全部上传完成后返回地址列表
                            if (onLoadSuccess != null) {
                                val path = sts.cdn_url + "/" + sts.dir + "/" + pathName
                                log(tag + " UploadSuccess path $path")
                                log(tag + " UploadSuccess listPath.size num " + ++num)
                                log(tag + " UploadSuccess listPath.size " + listPath.size)
                                listBean.add(path)
                                // With 3 paths, the third success makes num 3 and the list of 3
                                // URLs is delivered; any failure keeps num below the size.
                                if (num == listPath.size) {
                                    onLoadSuccess(listBean)
                                }
                            }
                        }

                        override fun onFailure(
                            request: PutObjectRequest?, clientExcepion: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // 请求异常
                            onLoadFail.invoke("上传失败")
                            clientExcepion?.printStackTrace()
                            log("$tag HostId:" + serviceException?.hostId + " ")
                            log("$tag rawMessage:" + serviceException?.rawMessage + " ")
                        }
                    })

            // Waiting before starting the next file keeps uploads sequential, so num and listBean
            // are updated one callback at a time and URLs follow listPath order.
            task.waitUntilFinished(); // 等待任务执行完成
        }


    }
}
