package com.instacart.telvaren.v2

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationActivity
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationVM
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.Identifier
import dagger.internal.Provider

/**
 * The activity is accepted but never stored or read. Only identifier is kept, and impl reaches the
 * provider without becoming a property.
 */
class `DaggerISAppComponent$ForceMarkBagLocationComponent_11257f6fImpl`(
    impl: `DaggerISAppComponent$ISAppComponentImpl`,
    @Suppress("UNUSED_PARAMETER") activity: ForceMarkBagLocationActivity,
    @JvmField val identifier: Identifier,
) {
    @JvmField val forceMarkBagLocationVMProvider: SwitchingProvider<Any?> =
        SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val forceMarkBagLocationComponent_11257f6fImpl:
                `DaggerISAppComponent$ForceMarkBagLocationComponent_11257f6fImpl`
    ) : Provider<T> {
        // Builds a new ForceMarkBagLocationVM on every call.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Identifier is passed as given. iSTrueTimeImpl() is called again on every get(), and
            // the delivery API is fetched from its provider each time.
            return ForceMarkBagLocationVM(
                (iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                OrderDeliveryApi),
                forceMarkBagLocationComponent_11257f6fImpl.identifier,
                iSAppComponentImpl.iSTrueTimeImpl()
            ) as T
        }
    }
}
