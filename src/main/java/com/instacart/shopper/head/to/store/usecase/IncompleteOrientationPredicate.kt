/*
 * Keeps an orientation state only when its completed flag is false, so completed ones are dropped.
 */
package com.instacart.shopper.head.to.store.usecase

import io.reactivex.rxjava3.functions.Predicate

internal object IncompleteOrientationPredicate : Predicate<GetOrientationsImpl.OrientationState> {
    override fun test(
        t: GetOrientationsImpl.OrientationState
    ) = !t.isCompleted
}
