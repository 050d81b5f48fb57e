package com.garvetro.hayvansin.utils

import android.os.AsyncTask
import app.http.HttpGetRequest
import app.http.HttpResponse
import java.io.IOException

/**
 * Sends the count GET off the main thread and hands its result to the callback on the main thread.
 * A non-empty token goes out as the Authorization header.
 */
class CountRequestTask(
    private val url: String,
    private val token: String,
    private val callback: CountResponseCallback
) : AsyncTask<Void, Void, HttpResponse?>() {

    interface CountResponseCallback {
        fun onResponse(responseData: String)

        fun onError(responseCode: Int)
    }

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): HttpResponse? {
        val request = HttpGetRequest(url, emptyMap<String, String>())
        // An empty token sends no Authorization header at all.
        if (token.isNotEmpty()) {
            request.addHeader("Authorization", token)
        }
        return try {
            request.execute()
        } catch (e: IOException) {
            // HttpGetRequest throws for error statuses too, so no status is known here.
            null
        }
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(response: HttpResponse?) {
        // Only 2xx codes count as success. Other codes and failed requests go to onError.
        if (response != null && response.code in 200..299) {
            callback.onResponse(response.body ?: "")
        } else {
            // -1 marks a request that produced no response, such as one that ended in an
            // IOException.
            callback.onError(response?.code ?: -1)
        }
    }
}
