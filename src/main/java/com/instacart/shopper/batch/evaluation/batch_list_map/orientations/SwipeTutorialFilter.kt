/*
 * An identity predicate that lets through only true values and drops every false one.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import io.reactivex.rxjava3.functions.Predicate

internal object SwipeTutorialFilter : Predicate<Boolean> {
    override fun test(conditionMet: Boolean) = conditionMet
}
