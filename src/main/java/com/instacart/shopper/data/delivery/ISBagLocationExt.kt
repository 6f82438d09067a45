package com.instacart.shopper.data.delivery

import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Returns a new mutable list in the original order, empty when no bag has this type.
 */
fun ISBagLocation.BagLocationType.getAllByType(list: List<ISBagLocation>): ArrayList<ISBagLocation> {
    return list.filterTo(ArrayList()) { bag : ISBagLocation -> bag.locationType == this }
}

/**
 * A null bagId matches the first bag whose bagId is also null.
 */
fun getForId(bagId: String?, list: List<ISBagLocation>) = list.find { bag : ISBagLocation -> bag.bagId == bagId }

/**
 * find stops at the first match, so only the bags scanned up to and including it are checked for
 * index 0.
 */
fun getForIndex(index: Int, list: List<ISBagLocation>) = list.find { bag : ISBagLocation ->
    if (bag.index == 0) {
        // Log through the owning team's logger when one is registered
        val team = Codeowner_sharedshopper_datapublic.CODEOWNER
        // A non-null owner must have an entry in teamTimberLoggers, or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Bag index is 0 for orderDeliveryId: ${bag.orderDeliveryId}")
    }
    bag.index == index
}

/**
 * An empty list counts as all found, since 0 == 0.
 */
fun List<ISBagLocation>.hasFoundAllBags() = this.count { bag : ISBagLocation -> bag.isFound() } == this.size

fun ISBagLocation.BagLocationType.getTotalForLocationType(list: List<ISBagLocation>): Int {
    return list.count { bag : ISBagLocation -> bag.locationType == this }
}

/**
 * Keeps only the bags that are also in [newList], adds the bags of [newList] with an unknown index
 * and takes over the found state of bags that are found only in [newList].
 */
@Suppress("SpellCheckingInspection")
fun MutableList<ISBagLocation>.update(newList: List<ISBagLocation>) {
    // Matching relies on ISBagLocation equality, so a bag with any changed field is removed here.
    retainAll(newList)

    newList.forEach { bag ->
        val bagAtIndex = getForIndex(bag.index, this)
        if (bagAtIndex == null) {
            // Bags with no matching index are appended at the end.
            add(bag)
        } else if (!bagAtIndex.isFound() && bag.isFound()) {
            val newBagLocation = bagAtIndex.copy(foundAt = bag.foundAt, foundVia = bag.foundVia)
            this[indexOf(bagAtIndex)] = newBagLocation
        }
    }
}

/**
 * Removes all bags of the given location type.
 */
fun MutableList<ISBagLocation>.clear(bagLocationType: ISBagLocation.BagLocationType) {
    removeAll { bag -> bag.locationType == bagLocationType }
}
