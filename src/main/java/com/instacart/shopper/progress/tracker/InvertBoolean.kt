/*
 * Negates a Boolean, turning "orientation completed" into "should show".
 */
package com.instacart.shopper.progress.tracker

import io.reactivex.rxjava3.functions.Function

internal object InvertBoolean : Function<Boolean, Boolean> {

    override fun apply(value: Boolean): Boolean = !value
}
