/*
 * Call factory that defers creating the OkHttpClient until a first request reads the lazy value.
 */
package com.instacart.roulette

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

internal class LazyCallFactory(private val client: Lazy<OkHttpClient>) : Call.Factory {

  override fun newCall(request: Request): Call = client.value.newCall(request)
}
