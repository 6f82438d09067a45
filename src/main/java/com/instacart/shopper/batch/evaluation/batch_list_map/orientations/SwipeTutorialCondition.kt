/*
 * Returns true only when canSwipeToHide is true and alreadyDecided is false; for example, (true,
 * true) gives false.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import io.reactivex.rxjava3.functions.BiFunction

internal object SwipeTutorialCondition : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(
            canSwipeToHide: Boolean,
            alreadyDecided: Boolean
    ) = canSwipeToHide && !alreadyDecided
}
