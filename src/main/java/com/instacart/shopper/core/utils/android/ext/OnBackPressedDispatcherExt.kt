/*
 * Registers a back callback whose function decides whether it consumed the press, optionally bound
 * to a lifecycle owner.
 */
package com.instacart.shopper.core.utils.android.ext

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

public fun OnBackPressedDispatcher.addCallbackWithResult(
    owner: LifecycleOwner?,
    function: (OnBackPressedCallback) -> Boolean,
) {
  val callback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (function(this)) {
        return
      }

      // Disabling the callback first lets onBackPressed reach the next callback or the default
      // handling instead of re-entering this one. It is re-enabled afterwards.
      isEnabled = false
      this@addCallbackWithResult.onBackPressed()
      isEnabled = true
    }
  }
  if (owner != null) {
    addCallback(owner, callback)
  } else {
    addCallback(callback)
  }
}
