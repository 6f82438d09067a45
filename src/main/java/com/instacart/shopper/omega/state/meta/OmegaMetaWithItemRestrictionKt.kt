/*
 * Legal age for a set of restrictions is the highest minimumAge among them. An empty list is
 * logged as an error and yields 0 instead of throwing.
 */
@file:JvmName("OmegaMetaWithItemRestrictionKt")

package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.log.Codeowner_sharedshopper_omegapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

fun List<ItemRestrictionDetail>.getLegalAge(): Int {
    return if (isEmpty()) {
        // Use the owning team's logger when one is registered, otherwise the default logger.
        val team: Team? = Codeowner_sharedshopper_omegapublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("OmegaMetaWithItemRestriction").e("ItemRestrictionDetail list is empty.")
        0
    } else {
        // Reached only for a non-empty list, so maxOf always has an element; for example, ages 18
        // and 21 give 21.
        this.maxOf { it.minimumAge }
    }
}
