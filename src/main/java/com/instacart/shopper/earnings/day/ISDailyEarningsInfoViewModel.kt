/*
 * Groups a day's earnings data with the currency formatter and driver that EarningsDayController
 * reads while building its list.
 */
package com.instacart.shopper.earnings.day

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarningsInfo

class ISDailyEarningsInfoViewModel(
    val dailyEarningsInfo: ISDailyEarningsInfo,
    val currencyUtil: CurrencyUtil,
    val driver: ISDriver
)
