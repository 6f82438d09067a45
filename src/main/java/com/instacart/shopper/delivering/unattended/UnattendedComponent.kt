/*
 * Takes the activity and the delivery it serves through the factory, then hands the screen its
 * intent provider, view-model provider and top-nav factory.
 */
package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import javax.inject.Provider

/**
 * The per-screen component of UnattendedActivity; it supplies what the lifecycle observer is built
 * from.
 */
interface UnattendedComponent {
    interface Factory {
        fun create(
            activity: UnattendedActivity,
            batchId: Long,
            orderDeliveryId: Long,
            batchSupportType: BatchSupportType,
            customerNameWithLastInitial: String
        ): UnattendedComponent
    }

    fun intentProvider(): DefaultIntentProvider

    /**
     * Handed out as a Provider, so the view model is fetched with get() when needed rather than
     * when the component is made.
     */
    fun unattendedVMProvider(): Provider<UnattendedVM>

    fun topNavComposeVM(): TopNavComposeVM.Factory
}
