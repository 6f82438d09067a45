/*
 * Negates a Boolean for use as an Rx map step.
 */
package com.instacart.shopper.sourced.images

import io.reactivex.rxjava3.functions.Function

object NotBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(t: Boolean): Boolean = !t
}
