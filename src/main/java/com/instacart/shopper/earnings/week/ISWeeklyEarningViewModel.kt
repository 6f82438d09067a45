package com.instacart.shopper.earnings.week

import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import java.util.Locale

/**
 * View model for earnings details of one week
 *
 * @param weekEarning earnings details, null when the screen got none
 * @param locale current locale
 *
 */
class ISWeeklyEarningViewModel(
    val weekEarning: ISWeeklyEarning?,
    val locale: Locale
)
