package com.instacart.shopper.system_notices

import androidx.lifecycle.LifecycleOwner

import com.instacart.shopper.picking.utils.OrderItemChangeData
import com.instacart.shopper.picking.utils.OrderItemChangeEvent

import kotlin.reflect.KClass

/**
 * Implementations scope a notice by overriding supportedHosts; isGlobal follows from it.
 */
public interface SystemMessage {
    /**
     * Whether this notice is an app-global notice, i.e. it names no supported hosts.
     */
    public val isGlobal: Boolean
        get() = supportedHosts().isEmpty()

    /**
     * Host classes able to render this notice; an empty list means the notice is global.
     */
    public fun supportedHosts(): List<KClass<*>> = emptyList()

    /**
     * Processes the raw data used to create a concrete [SystemMessage] for the view.
     */
    public fun interface Producer {
        // A null result means the data yields no notice; the notifier then emits nothing.
        public fun process(data: OrderItemChangeData): OrderItemChangeEvent?
    }

    /**
     * Given a system message & its lifecycle owner, renders the message.
     */
    public fun interface Renderer {
        public fun render(message: SystemMessage, owner: LifecycleOwner)
    }
}
