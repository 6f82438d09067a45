package com.instacart.shopper.util.adapter

/**
 * One row of an adapter; each kind of row narrows data to what its holder reads.
 */
abstract class ISBaseAdapterItem {

    abstract val data: Any
}
