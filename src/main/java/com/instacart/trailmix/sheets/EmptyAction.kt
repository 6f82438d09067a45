/*
 * A do-nothing callback object for places that need a () -> Unit.
 */
package com.instacart.trailmix.sheets

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
