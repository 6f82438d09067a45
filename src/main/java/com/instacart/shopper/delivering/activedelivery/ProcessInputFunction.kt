/*
 * Wraps a bound reference to ActiveDeliveryVM.processInput as a one-argument function; invoke
 * casts the stored receiver and forwards each event.
 */
package com.instacart.shopper.delivering.activedelivery

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProcessInputFunction(target: Any?) : FunctionReferenceImpl(1, target, ActiveDeliveryVM::class.java, "processInput", "processInput(Lcom/instacart/shopper/mvi/MviEvent;)V", 0), Function1<Event, Any?> {
    override fun invoke(p1: Event): Any? {
        return (receiver as ActiveDeliveryVM).processInput(p1)
    }
}
