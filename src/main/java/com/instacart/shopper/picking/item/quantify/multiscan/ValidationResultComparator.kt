/*
 * Orders validation results by their type's position in a given list.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType

internal class ValidationResultComparator(private val order: List<ValidationType>) :
    (ValidationResult, ValidationResult) -> Int {
    override fun invoke(lhs: ValidationResult, rhs: ValidationResult): Int {
        // Types missing from the list get index -1 and sort before all listed ones.
        return order.indexOf(lhs.validationType) - order.indexOf(rhs.validationType)
    }
}
