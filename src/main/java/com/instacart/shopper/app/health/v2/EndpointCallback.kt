/*
 * Adapts an asynchronous OkHttp call to an RxJava Single by passing either the response or the
 * IOException to the emitter.
 */
package com.instacart.shopper.app.health.v2

import io.reactivex.rxjava3.core.SingleEmitter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class EndpointCallback(
  private val emitter: SingleEmitter<Response>
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // tryOnError drops the error instead of raising it globally when the Single is already
    // disposed.
    emitter.tryOnError(e)
  }

  override fun onResponse(call: Call, response: Response) {
    emitter.onSuccess(response)
  }
}
