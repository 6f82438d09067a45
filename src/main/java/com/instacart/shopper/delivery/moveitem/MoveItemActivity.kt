/*
 * Reads the delivery id and the misplaced-item list from the launch intent, builds the move-item
 * component from them, and keeps a lifecycle observer made from that component's view model
 * factory. inject must run before lifecycleObserver, because the observer field is lateinit and is
 * only set inside inject.
 */
package com.instacart.shopper.delivery.moveitem

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat

class MoveItemActivity :
    BaseActivity<MoveItemComponent.Parent>() {

    lateinit var moveItemLifecycleObserver: MoveItemLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, component: MoveItemComponent.Parent) {
        // The delivery id may be passed either as a Long or as a numeric String
        val orderDeliveryId: Long =
            intent.extras?.get("order_delivery_id") as? Long
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                ?: -1L
        component
            .moveItemComponent()
            .create(
                this,
                (intent.extras?.getParcelableCompat(
                    "multiple_move_item",
                    MultipleMoveItemData::class.java
                ) ?: MultipleMoveItemData()).misplacedItems,
                orderDeliveryId
            )
            .apply {
                moveItemLifecycleObserver =
                    MoveItemLifecycleObserver(
                        this@MoveItemActivity, viewModelFactory
                    )
            }
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return moveItemLifecycleObserver
    }
}
