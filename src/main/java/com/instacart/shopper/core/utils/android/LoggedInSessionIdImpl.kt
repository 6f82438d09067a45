/*
 * On logout, deletes the saved logged-in session id from preferences.
 */
package com.instacart.shopper.core.utils.android

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.preferencestore.PreferenceStore

class LoggedInSessionIdImpl(
    internal val prefs: PreferenceStore
) : UserLogoutCallback {

  override fun logout() {
    prefs.removeString("logged_in_session_id")
  }
}
