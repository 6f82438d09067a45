/*
 * Keeps the id of the last seen promo as its decimal text under a single key in private
 * SharedPreferences, so each setSeenPromo call replaces the previous id. The store is wiped on
 * logout, and also whenever reading it throws.
 */
package com.instacart.shopper.earnings.progress.tracker.api

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import com.instacart.shopper.common.UserLogoutCallback

class PromoCompletionSettingsImpl(
  private val context: ContextThemeWrapper
) : PromoCompletionSettings, UserLogoutCallback {

  private val sp
    get() = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

  override fun setSeenPromo(id: Long) {
    sp.edit {
      putString(PROMO_ID, id.toString())
    }
  }

  /**
   * The comparison is done on text, so after setSeenPromo(7) only hasSeenPromo(7) is true. With
   * nothing stored, the default matches no Long's text and the answer is false. A failed read
   * clears the store and answers false.
   */
  override fun hasSeenPromo(id: Long): Boolean = try {
    id.toString() == sp.getString(PROMO_ID, "")
  } catch (e: Exception) {
    sp.edit { clear() }
    false
  }

  override fun logout() {
    sp.edit { clear() }
  }

  private companion object {
    const val SP_NAME = "progress_tracker_promo_completion"
    const val PROMO_ID = "LAST_PROMO_COMPLETE"
  }
}
