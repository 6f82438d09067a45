/*
 * A one-argument function object over Slider that keeps the listener it was constructed with.
 */
package com.instacart.design.bindings

import com.instacart.design.molecules.Slider

import kotlin.jvm.internal.Lambda

internal class SliderSlidesObservableSubscribeActual1(
    val listener: SliderSlidesObservableSubscribeActualListener1
) : Lambda<Unit>(1), (Slider) -> Unit {

    override fun invoke(slider: Slider) {
        throw NullPointerException()
    }
}
