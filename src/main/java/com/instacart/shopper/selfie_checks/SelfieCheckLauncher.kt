/*
 * A caller binds once with an outcome callback, then calls launch with a status result; the
 * callback receives one of the Result values.
 */
package com.instacart.shopper.selfie_checks

import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.selfie_checks.api.SelfieCheckStatusResult

interface SelfieCheckLauncher {

  enum class Result {
    COMPLETED, FAILED, CANCELLED, ERROR
  }

  fun launch(result: SelfieCheckStatusResult)

  fun <T> bind(caller: T, callback: (result: Result) -> Unit = {})
    where T : ActivityResultCaller, T : LifecycleOwner
}
