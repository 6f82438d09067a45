/*
 * Adapter item for single and Rx order item rows, carrying that item's data.
 */
package com.instacart.shopper.util.adapter

class ISOrderItemAdapterItem(
    data: ISOrderItemAdapterData,
) : ISBaseOrderItemAdapterItem(data)
