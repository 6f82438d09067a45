/*
 * Base for adapter items whose data is one order item's adapter data.
 */
package com.instacart.shopper.util.adapter

abstract class ISBaseOrderItemAdapterItem(
    override val data: ISOrderItemAdapterData,
) : ISBaseAdapterItem()
