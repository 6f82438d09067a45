/*
 * Hands the validation list on in reverse order through asReversed, a reversed view of the list,
 * so the last validation is processed first.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.validations.ValidationResult

import io.reactivex.rxjava3.functions.Function

internal object QuantityWeightReversedMapper :
    Function<List<ValidationResult>, Iterable<ValidationResult>> {
    override fun apply(it: List<ValidationResult>): Iterable<ValidationResult> {
        return it.asReversed()
    }
}
