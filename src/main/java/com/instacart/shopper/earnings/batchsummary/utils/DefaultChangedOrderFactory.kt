/*
 * Holds Android Resources and a CurrencyUtil as public read-only properties, with no methods.
 */
package com.instacart.shopper.earnings.batchsummary.utils

import android.content.res.Resources
import com.instacart.shopper.core.utils.android.CurrencyUtil

class DefaultChangedOrderFactory(
	val resources: Resources,
	val currencyUtil: CurrencyUtil,
)
