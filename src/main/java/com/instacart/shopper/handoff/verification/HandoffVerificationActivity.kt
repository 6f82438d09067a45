/*
 * Sets up the handoff verification screen from its launch intent. The activity reads the screen
 * key and the batch and delivery ids from the extras, then builds a state transitioner module and
 * a per-screen component that is scoped to that delivery. A view-model factory is built from that
 * component's provider and handed to a lifecycle observer, and that observer drives the screen.
 */
package com.instacart.shopper.handoff.verification

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory

class HandoffVerificationActivity: BaseActivity<HandoffVerificationComponent.Parent>() {
    private lateinit var handoffVerificationLifecycleObserver: HandoffVerificationLifecycleObserver
    override fun inject(savedInstanceState: Bundle?, componentParent: HandoffVerificationComponent.Parent) {
        // The screen stays null when the key is absent or matches no OmegaState.Screen entry.
        val screenKey = intent.getStringExtra("screen_key")
        val screen = OmegaState.Screen.entries.firstOrNull { it.key == screenKey }
        val component = componentParent.handoffVerificationComponent()
        // Ids may arrive as Long or as String (deep links); -1 when missing or unparsable
        val batchId = BatchId(
            (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        // The transitioner fetches the batch only when the screen is RunnerIdVerification, and
        // skips the fetch for every other screen, including null.
        val module = OmegaStateTransitionerModule(
            batchId = batchId, screen = screen, activity = this,
            OmegaStateTransitionerConfig(fetchBatch = screen == OmegaState.Screen.RunnerIdVerification)
        )
        // The delivery id is parsed the same way as the batch id, falling back to -1 when it is
        // missing or cannot be parsed.
        val deliveryId = (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val handoffVerificationComponent =
            DaggerISAppComponent.HandoffVerificationComponentImpl(component.iSAppComponentImpl, module, deliveryId)

        val intentProvider = component.iSAppComponentImpl.intentProvider()
        val handoffVerificationVMProvider = handoffVerificationComponent.handoffVerificationVMProvider
        val factory = ISViewModelFactory(handoffVerificationVMProvider)
        // The top navigation factory is set right after construction, before the observer is
        // returned for lifecycle use.
        handoffVerificationLifecycleObserver = HandoffVerificationLifecycleObserver(this, intentProvider, factory).apply {
            topNavFactory = component.iSAppComponentImpl.factoryImplProvider4.get()
        }
    }

    /**
     * This must only run after inject, because reading the lateinit observer earlier throws.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return handoffVerificationLifecycleObserver
    }

}
