package com.briletia.listen

import com.common.net.RetrofitUtil
import com.common.utils.UserStateUtils
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** A user logged in through the stand-in's QR flow (the test scans the code), and reads with that user's token. */
object Login {

    fun throughQr(device: String = "test-device") {
        val anon = call("device/register", "", "{\"uuid\":\"$device\"}")["access_token"].asString
        val session = call("user/login/wx/mp/session", "Bearer $anon")
        URL(session["qrcode_url"].asString).readBytes()
        val token = call("user/login/wx/mp/session/status?session_id=" + session["session_id"].asString, "")["access_token"].asString
        UserStateUtils.setToken("Bearer $token")
    }

    /** A GET on the stand-in with the app's saved token. */
    fun get(path: String): String = call(path, UserStateUtils.getToken() ?: "").toString()

    private fun call(path: String, auth: String, post: String? = null) =
        (URL(RetrofitUtil.baseUrl + path).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", auth)
            if (post != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write(post.toByteArray())
            }
            JsonParser.parseString(inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
        }
}
