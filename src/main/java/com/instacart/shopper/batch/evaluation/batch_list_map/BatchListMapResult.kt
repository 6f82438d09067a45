/*
 * Base for map results that count as equal whenever their runtime classes match, whatever their
 * fields hold.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

sealed class BatchListMapResult {

    override fun equals(other: Any?): Boolean {
        return javaClass.equals(other?.javaClass)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
