/*
 * Maps deep links to intents for the profile, address-edit, zone-update and field-edit screens.
 * The field-edit link reads a type string from the extras, upper-cases it and matches it to a
 * ProfileField constant. When the type is missing or unmatched, it returns null instead of an
 * intent, and an unmatched value is also logged as an error.
 */
package com.instacart.shopper.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.instacart.shopper.log.Codeowner_sharedshopper_profileimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.profile.address.EditAddressRedesignActivity
import com.instacart.shopper.profile.edit.EditProfileFieldActivity
import com.instacart.shopper.profile.edit.ProfileField
import com.instacart.shopper.profile.updateZones.ISUpdateZonesActivity
import java.util.Locale

object ProfileDeepLinks {
  @JvmStatic
  @ShopperDeepLink
  @Keep
  fun profile(context: Context): Intent {
    return Intent(context, ISProfileActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun reorderCard(context: Context): Intent {
    return Intent(context, EditAddressRedesignActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun updateZones(context: Context): Intent {
    return Intent(context, ISUpdateZonesActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun editProfileField(context: Context, extras: Bundle): Intent? {
    val activity = Intent(context, EditProfileFieldActivity::class.java)
    // A missing or unknown type ends the method here with null, so no intent without a field is
    // returned.
    val field = getChannel(extras) ?: return null
    activity.putExtra("profile_field", field)
    return activity
  }

  private fun getChannel(extras: Bundle): ProfileField? {
    val field = extras.getString("type") ?: return null
    return try {
      // Using Locale.ENGLISH keeps the match independent of the device locale; under a Turkish
      // locale, for example, a lowercase i would otherwise become a dotted capital and fail to
      // match.
      val profileField = field.uppercase(Locale.ENGLISH)
      ProfileField.valueOf(profileField)
    } catch (e: IllegalArgumentException) {
      // Log through the owning team's logger when one is registered
      val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER
      val logger: Logger = if (team != null) {
        // The !! requires a logger to be registered for the team; if the map has no entry, this
        // throws instead of logging.
        teamTimberLoggers[team]!!
      } else {
        TimberLogger.Companion
      }
      logger.e(e, "Unknown field: $field")
      null
    }
  }
}
