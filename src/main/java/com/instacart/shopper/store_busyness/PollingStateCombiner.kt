/*
 * Pairs a refresh period with an optional location, flagging whether polling is on.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.functions.BiFunction

import java.util.Optional

object PollingStateCombiner : BiFunction<Number, Optional<Location>, Pair<Boolean, Optional<Location>>> {
    /**
     * Only a period above zero counts as polling; 0.5 truncates to 0, so it does not.
     */
    override fun apply(periodInMilli: Number, location: Optional<Location>) = Pair(
        first = periodInMilli.toLong() > 0,
        second = location,
    )
}
