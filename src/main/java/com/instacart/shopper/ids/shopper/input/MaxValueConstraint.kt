/*
 * Optional upper bound on a numeric value; a Limit's max defaults to 2000.00.
 */
package com.instacart.shopper.ids.shopper.input

sealed interface MaxValueConstraint {
    data object NoLimit : MaxValueConstraint
    data class Limit(val max: Double = 2000.00) : MaxValueConstraint
}
