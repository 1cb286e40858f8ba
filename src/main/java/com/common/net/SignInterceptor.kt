/*
 * Sets the version-name and version-code headers and an Authorization header on each request it
 * intercepts. If the URL contains any entry of tokenList, it uses the unauthorized token from
 * UserStateUtils; otherwise it uses the regular token. A null token becomes an empty header value.
 */
package com.common.net

import com.common.constant.api.ComServerApi
import com.common.utils.UserStateUtils
import com.common.utils.VersionUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SignInterceptor : Interceptor {
	private val tag = "SignInterceptor"


	private var tokenList = arrayListOf<String>(ComServerApi.API_LOGIN_SESSION_URL,
		ComServerApi.API_LOGIN_SESSION_STATUS)


	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {


		val builder = chain.request().newBuilder()
			.header("version-name", VersionUtils.versionName)

			.header("version-code", VersionUtils.versionCode.toString())

		/*select anauthorized token ? */
		var isHave = false
		for (tokenItem in tokenList) {

			isHave = chain.request().url.toString().indexOf(tokenItem, 0)!=-1

			// Stopping here matters because a later entry that does not match would set isHave
			// back to false.
			if (isHave){
				break
			}
		}
		/*select anauthorized token ?  end */
		if (isHave){
			builder.addHeader("Authorization", UserStateUtils.getAnauthorizedToken() ?: "")
		}else{
			builder.addHeader("Authorization", UserStateUtils.getToken() ?: "")
		}

		val request = builder.build()
		return chain.proceed(request)
	}
}
