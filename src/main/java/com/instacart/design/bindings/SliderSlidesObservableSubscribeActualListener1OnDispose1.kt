/*
 * A stateless one-argument function over Slider that does nothing. INSTANCE gives callers one
 * shared object instead of new allocations.
 */
package com.instacart.design.bindings

import com.instacart.design.molecules.Slider

import kotlin.jvm.internal.Lambda

internal class SliderSlidesObservableSubscribeActualListener1OnDispose1 : Lambda<Unit>(1), (Slider) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = SliderSlidesObservableSubscribeActualListener1OnDispose1()
    }

    override fun invoke(slider: Slider) {}
}
