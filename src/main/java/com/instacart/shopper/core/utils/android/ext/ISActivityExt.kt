/*
 * Activity helpers for reading a required string extra, starting activities with a Direction's
 * transition options, overriding pending transitions, and showing toasts from a string or a string
 * resource. getStringExtraOrFinish logs and finishes the activity when the extra is missing.
 */
package com.instacart.shopper.core.utils.android.ext

import android.app.Activity
import android.content.Intent
import androidx.core.app.ComponentActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.toast.ToastUtil

public fun Activity.getStringExtraOrFinish(key: String): String {
  val value = intent.getStringExtra(key)
  if (value == null) {
    // Log through the code owner's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_core_utils_androidpublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger
    logger.a("No intent value for key $key")
    // finish() does not stop the caller, so a missing extra still returns "" and the calling code
    // keeps running until the activity closes.
    finish()
  }
  return value ?: ""
}

public fun Activity.setTransition(direction: Direction) {
  // Applies the Direction's enter and exit animations to the pending transition.
  overridePendingTransition(direction.animIn, direction.animOut)
}

public fun Activity.startActivity(intent: Intent, direction: Direction = Direction.NONE) {
  startActivity(intent, direction.toActivityOptions(this).toBundle())
}

public fun Activity.startActivityForResult(
    intent: Intent,
    code: Int,
    direction: Direction,
) {
  startActivityForResult(intent, code, direction.toActivityOptions(this).toBundle())
}

public fun ComponentActivity.toast(text: String?, gravity: Int? = null) {
  ToastUtil.showAcrossScreens(this, text, gravity)
}

public fun ComponentActivity.toast(text: Int, gravity: Int? = null) {
  // Resolves the string resource and delegates to the text overload.
  toast(getString(text), gravity)
}
