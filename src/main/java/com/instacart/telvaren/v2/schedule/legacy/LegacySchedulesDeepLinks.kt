package com.instacart.telvaren.v2.schedule.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.help.ISStaticWebViewActivity
import com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
import com.instacart.telvaren.v2.schedule.ISPreviousHoursActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.schedule.overview.ScheduleOverviewActivity

object LegacySchedulesDeepLinks {
  /*
   * Takes the shopper to the "My Availability" tab of the legacy schedule page
   */
  @ShopperDeepLink
  @JvmStatic
  fun availability(context: Context): Intent {
    return Intent(context, ISScheduleActivity::class.java).apply {
      // This flag selects the availability tab on open. No other data is passed.
      putExtra("show_availability", true)
    }
  }

  /*
   * Takes the shopper to the FT schedule view of the legacy schedule page
   */
  @ShopperDeepLink
  @JvmStatic
  fun fullTimeSchedule(context: Context, bundle: Bundle): Intent {
    return if (bundle.containsKey("next_week")) {
      Intent(context, ISScheduleActivity::class.java)
    } else {
      Intent(context, ISScheduleActivity::class.java)
    }
  }

  /*
  * Takes the shopper to specific pick hour shifts using the date as key
  */
  @ShopperDeepLink
  @JvmStatic
  fun pickUpHours(context: Context, bundle: Bundle): Intent {
    // Only the presence of a date string is checked. A missing date falls back to the schedule
    // page; the dispatcher adds the link's date to the returned intent's extras.
    return if (bundle.getString("date") == null) {
      Intent(context, ISScheduleActivity::class.java)
    } else Intent(context, ISPickupHoursActivity::class.java)
  }

  /*
   * Takes the shopper to a faq page explaining what each tier is
   */
  @ShopperDeepLink
  @JvmStatic
  fun schedulingTierHelp(context: Context): Intent {
    return Intent(context, ISStaticWebViewActivity::class.java).apply {
      // Built from the prod shopper management base URL plus a fixed path. The base resource
      // decides the host.
      putExtra(
        "html_external_url",
        "${context.getString(R.string.instacart_url_shopper_mgmt_api_prod)}/static/scheduling_tier_help"
      )
    }
  }

  /*
   * Takes the shopper to available pickup shifts
   */
  @ShopperDeepLink
  @JvmStatic
  fun shiftsAvailable(context: Context, bundle: Bundle): Intent {
    // Only the presence of next_week matters, not its value. With it the schedule page opens, and
    // without it pickup hours opens.
    return if (bundle.containsKey("next_week")) {
      Intent(context, ISScheduleActivity::class.java)
    } else {
      Intent(context, ISPickupHoursActivity::class.java)
    }
  }

  @ShopperDeepLink
  @JvmStatic
  fun shiftsPrevious(context: Context, bundle: Bundle): Intent {
    // Same key test. next_week opens the schedule page, and otherwise previous hours opens.
    return if (bundle.containsKey("next_week")) {
      Intent(context, ISScheduleActivity::class.java)
    } else {
      Intent(context, ISPreviousHoursActivity::class.java)
    }
  }

  @Keep
  fun lsoScheduleOverview(context: Context): Intent {
    return Intent(context, ScheduleOverviewActivity::class.java)
  }
}
