/*
 * Lets an implementer expose the BatchSupportType that picks its help center screen and grouping.
 */
package com.instacart.shopper.navigation.helper

interface BatchSupportable {

    val batchSupportType: BatchSupportType

}
