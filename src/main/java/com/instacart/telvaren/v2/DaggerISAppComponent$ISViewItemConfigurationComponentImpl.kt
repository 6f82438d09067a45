package com.instacart.telvaren.v2

import com.instacart.shopper.picking.item.configurable.ISViewItemConfigurationVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Provider

/**
 * orderItemId is fixed for the component, so every view model from its provider targets the same
 * order item.
 */
class `DaggerISAppComponent$ISViewItemConfigurationComponentImpl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val orderItemId: Long
) {
    @JvmField
    val iSViewItemConfigurationVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val iSViewItemConfigurationComponentImpl:
                `DaggerISAppComponent$ISViewItemConfigurationComponentImpl`
    ) : Provider<T> {
        // Builds a new view model on every call. The cast to T is unchecked.
        override fun get(): T = ISViewItemConfigurationVM(
            orderItemId = iSViewItemConfigurationComponentImpl.orderItemId,
            orderItemsRepoApi =
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        ) as T
    }
}
