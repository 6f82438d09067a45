/*
 * Adapter item whose data is a header string.
 */
package com.instacart.shopper.util.adapter

class ISSectionHeaderAdapterItem(override val data: String) : ISBaseAdapterItem()
