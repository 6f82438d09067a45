/*
 * Orders deliveries by ascending batch rank, so sorting with this comparator puts rank 1 before
 * rank 2.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.delivery.ISOrderDelivery

class RankedDeliveryComparator : Comparator<ISOrderDelivery> {
    override fun compare(o1: ISOrderDelivery, o2: ISOrderDelivery): Int {
        return compareValues(o1.batchRank, o2.batchRank)
    }
}
