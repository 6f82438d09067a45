/*
 * Adapter item for a replaced order item, shown as a DOUBLE_ITEM row.
 */
package com.instacart.shopper.util.adapter

class ISOrderItemChangeAdapterItem(
    data: ISOrderItemAdapterData,
) : ISBaseOrderItemAdapterItem(data)
