/*
 * Declares the factory that builds the scan lifecycle observer for one activity, batch and order
 * item, along with the state transitioner it uses when marking an item found.
 */
package com.instacart.shopper.automate.item.scan

import androidx.activity.ComponentActivity

import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OrderItemId

interface AutomateItemScanLifecycleObserver {

    interface Factory {
        fun create(
            activity: ComponentActivity,
            batchId: BatchId,
            orderItemId: OrderItemId,
            omegaStateTransitioner: OmegaStateTransitioner
        ): AutomateItemScanLifecycleObserverImpl
    }

}
