/*
 * Maps the app's foreground flag to a mutable map holding app_status, foreground or background.
 */
package com.instacart.shopper.batch_nudge

import io.reactivex.rxjava3.functions.Function

val AppStatusParams = Function<Boolean, MutableMap<String, Any?>> { isForeground ->
  val appStatus = if (isForeground) "foreground" else "background"
  mutableMapOf("app_status" to appStatus)
}
