package com.instacart.shopper.earnings.week

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarningsInfo

/**
 * View model for earnings details of one week
 *
 * @param weeklyEarningsInfo earnings details
 * @param currencyUtil currency utility class
 *
 */
class ISWeeklyEarningsInfoViewModel(
    val weeklyEarningsInfo: ISWeeklyEarningsInfo,
    val currencyUtil: CurrencyUtil
)
