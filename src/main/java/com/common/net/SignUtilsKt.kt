/*
 * Builds an uppercase signature from a request's JSON body plus a nonce and a timestamp. sign
 * reads the body, keeps the top-level fields that fit the rules, and stores them in the shared map
 * while holding lock. It then calls getParameterStoreStr, which sorts the keys, joins them as
 * key=value pairs, appends sign-timestamp and sign-nonce, and hashes the result with
 * APISecurity.sign. getGUID and getTimestamp produce a 32-character random string and a Unix time
 * in seconds.
 */
package com.common.net

import com.common.core.APISecurity
import com.common.utils.logD
import com.google.gson.Gson
import okhttp3.Interceptor
import okio.Buffer
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Locale

private val tag = "SignInterceptor"
fun addPostParamsSign(chain: Interceptor.Chain,   mNonce: String = "",  mTimestamp:Long? = 0L): String {

	return sign(chain,mNonce,mTimestamp)
}
val lock = Object()

var map = HashMap<String, String> ()
/**
* 获取请求参数签名
*/
fun sign(chain: Interceptor.Chain, mNonce: String = "",  mTimestamp:Long? = 0L): String {
	synchronized(lock) {
	var s=""
		map.clear()
		val body = chain.request().body
		var charString = ""
		if (body != null) {
			val buffer = Buffer()
			body.writeTo(buffer)
			val contentType = body.contentType()
			// The charset comes from the body's content type and falls back to UTF-8 when the
			// content type or its charset is missing.
			val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
			charString = buffer.readString(charset)
			logD("$tag charString:" + charString)
		}
		// With no body or an empty one, the map stays empty and only the timestamp and nonce are
		// signed.
		if (charString.isNotEmpty()) {
			try {
				val jo = JSONObject(charString)
				val iterator = jo.keys()

				iterator.forEach { key ->
					try {
						val value =jo.get(key)
						logD("$tag key="+key+":  value="+value)
						if (value!=null)if (value.toString().isNotEmpty()){
							// Only Int and String values are kept, so longs, doubles, booleans,
							// nested objects and arrays are left out. For example,
							// {"id":5,"name":"a","ok":true} gives {id=5, name=a}.
							if (value is String || value is Int){
								map[key]=value.toString()
							}

						}
					} catch (e: Exception) {
						logD("$tag charString 00 :" + e.message)
					}
				}
			} catch (e: Exception) {

			}

			logD("$tag charString map : " + Gson().toJson(map) + " ")
		}
		s = getParameterStoreStr(map,mNonce,mTimestamp)
		logD("$tag charString params : " + s + " ")
		lock.notifyAll()
	return s


	}// end lock
}

/**
* 拼接格式
*/
fun getParameterStoreStr(map: Map<String, Any>?, mNonce: String = "",  mTimestamp:Long? = 0L): String {
	logD("$tag charString StoreStr map : " + map + " ")
	logD("$tag charString StoreStr map.isEmpty() : " + map?.isEmpty().toString() + " ")
	val sb = StringBuilder()
	var strJoint = ""
	var strJoint2 = ""
	if (map.isNullOrEmpty()) {
		strJoint = "sign-timestamp=$mTimestamp"
		strJoint = "$strJoint&sign-nonce=$mNonce"
	} else {
		val keySet = map.keys
		val list = ArrayList<String>(keySet)
		// Keys are sorted so the signed string does not depend on map order. For example, {b=2,
		// a=1} with timestamp 100 and nonce N gives "a=1&b=2&sign-timestamp=100&sign-nonce=N".
		list.sort()
		logD("$tag charString StoreStr 00 : " + Gson().toJson(list) + " ")
		val size = list.size
		for (i in 0 until size) {
			val key = list[i]
			logD("$tag charString StoreStr key : " + key + " ")
			val value = map[key]
			if (null != value) {
				if (value is String) {
					sb.append(key)
						.append("=")
						.append(value)
						.append("&")
				} else if (value is List<*>) {
					// A List value repeats its key once per element. The map built by sign holds
					// only strings.
					for (v in value)
						sb.append(key)
							.append("=")
							.append(v)
							.append("&")
				}
			}
		}
		strJoint = sb.toString()
		if (strJoint.endsWith("&")) strJoint =
			strJoint.substring(0, strJoint.length - 1)
		strJoint2 = "sign-timestamp=$mTimestamp"
		strJoint2 = "$strJoint2&sign-nonce=$mNonce"
		strJoint = "$strJoint&"+strJoint2

	}




	logD("$tag charString params  all  : " + strJoint + " ")
	logD("$tag charString params  APISecurity sign  : " + APISecurity.sign(strJoint) + " ")
	return APISecurity.sign(strJoint).toString().uppercase(Locale.ROOT)
}

/*
	生成32位GUID
	*/
fun getGUID(): String {
	val uid = StringBuilder()
	//产生32位的唯一安全序列号
	val rd = SecureRandom()
	for (i in 0 until 32) {
		when (rd.nextInt(3)) {
			0 -> uid.append(rd.nextInt(10))
			1 -> uid.append(('A'.code + rd.nextInt(25)).toChar())
			2 -> uid.append(('a'.code + rd.nextInt(25)).toChar())
		}
	}
	return uid.toString()
}
fun getTimestamp(): Long {

	// The result is in seconds, not milliseconds.
	return System.currentTimeMillis() /1000
}
