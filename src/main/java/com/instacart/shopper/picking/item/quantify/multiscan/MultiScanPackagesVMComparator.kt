/*
 * Turns a comparison function into a Comparator that simply delegates to it.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

class MultiScanPackagesVMComparator<T>(private val function: (first: T, second: T) -> Int) :
    Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return function(first, second)
    }
}
