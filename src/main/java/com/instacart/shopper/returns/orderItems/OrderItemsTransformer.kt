/*
 * Holds injected helpers for this screen; the label builders read idsTransformer when converting
 * CompositeText to rich text.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import javax.inject.Inject

class OrderItemsTransformer @Inject constructor(
    val currencyUtil: CurrencyUtil,
    val idsTransformer: IdsTransformerImpl,
)
