/*
 * Injectable holder that exposes a CurrencyUtil and declares no logic of its own.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.shopper.core.utils.android.CurrencyUtil
import javax.inject.Inject

class OrderItemTransformer @Inject constructor(
  val currencyUtil: CurrencyUtil
)
