/*
 * Fails the stream with OmegaCheckException when a target's meta is not an instance of the given
 * class; a null meta fails too, because isInstance is false for null.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KClass

class OmegaMetaTypeCheck(private val klass: KClass<*>) : Consumer<OmegaTarget> {
    override fun accept(omegaState: OmegaTarget) {
        if (!klass.isInstance(omegaState.meta)) {
            throw OmegaCheckException("meta is not [${klass.simpleName}], wrong `Meta` or `Screen` selected")
        }
    }
}
