package com.zenrivan.subidadeficheros

import android.os.Handler
import android.os.Looper
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.RequestBody
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * One multipart/form-data POST with several files. The server answers with a KHashtable
 * encrypted with the session key (IV in x-braroto-iv); the answer is handed on, on the main thread.
 */
class Multipart(val url: URL) {

    interface OnFileUploadedListener {
        fun onFileUploadingSuccess(responseCode: Int, result: ByteArray, iv: String)
        fun onFileUploadingFailed(responseCode: Int)
    }

    private val builder = MultipartBuilder().type(MultipartBuilder.FORM)

    fun addFilePart(fieldName: String, file: File, fileName: String, mimeType: String) {
        builder.addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse(mimeType), file))
    }

    fun upload(listener: OnFileUploadedListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val response = OkHttpClient().newCall(Request.Builder().url(url).post(builder.build()).build()).execute()
                val code = response.code()
                if (code == HttpURLConnection.HTTP_OK) {
                    val body = response.body().bytes()
                    val iv = response.header("x-braroto-iv")?.replace(":", "")?.trim() ?: ""
                    main.post { listener.onFileUploadingSuccess(code, body, iv) }
                } else {
                    main.post { listener.onFileUploadingFailed(code) }
                }
            } catch (e: IOException) {
                main.post { listener.onFileUploadingFailed(-1) }
            }
        }.start()
    }
}
