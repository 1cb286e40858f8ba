/*
 * Repository base: executeRequest runs a suspending call and marks the returned BaseData Success
 * or Error by its code. JsonMap collects non-null pairs and turns them into a JSON request body,
 * either by suspending or through a callback on the main thread.
 */
package com.welralia.base.bean

import com.google.gson.GsonBuilder
import com.welralia.interfaces.CallBack
import com.welralia.utils.IOUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 封装统一数据处理，含 网络请求 or 本地数据
 */
open class BaseRepository {

    /**
     * 包裹接口请求
     * 用来判断数据成功
     */
    suspend fun <T: Any> executeRequest(block: suspend () -> BaseData<T?>): BaseData<T?> {
        val response = block()
        // Only code 0 counts as success, so a code of 1 or -1 marks the response Error.
        response.state = if (response.code == 0) ReqState.Success else ReqState.Error
        return response
    }

    suspend fun <T:Any> executeRequestNew(block: suspend () -> T): T {
        return block()
    }

    /**
     * Inner, so body() can reach the enclosing repository's protected jsonRequestBody; get one
     * from jsonRequest().
     */
    inner class JsonMap:HashMap<Any,Any>(){
        fun p(key: Any?,value :Any?):JsonMap{
            // Pairs with a null key or value are dropped, so p("a", null) leaves the map unchanged
            // and still returns it for chaining.
            if (key!=null && value!=null)put(key, value)
            return this
        }

        suspend fun body():RequestBody{
            return jsonRequestBody(this)
        }
        fun body(callback: CallBack<RequestBody>?){
            IOUtils.ioScope.launch (Dispatchers.IO){
                val body = body()
                withContext(Dispatchers.Main){
                    callback?.call(body)
                }
            }

        }
    }
    protected fun jsonRequest():JsonMap{
        return JsonMap()
    }
    protected fun jsonRequestBody(map:Map<*, *>?):RequestBody {
        // A null or empty map skips Gson and sends an empty string under the same JSON media type.
        return if (map.isNullOrEmpty()) {
            "".toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        }else {
            val json = GsonBuilder().create().toJson(map)
            json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        }
    }
}
