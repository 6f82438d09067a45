/*
 * Holds the currency formatter that TotalValueLabel reads to format the item total.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.core.utils.android.CurrencyUtil

class ItemAddTransformerImpl(val currencyUtil: CurrencyUtil)
