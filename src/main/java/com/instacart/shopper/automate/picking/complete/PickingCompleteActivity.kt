/*
 * Wires up the picking-complete screen during inject. The batch id from the intent extras and the
 * PickingComplete screen go into an OmegaStateTransitionerModule. Together with the parent's
 * iSAppComponentImpl, that module yields the view model provider, which is wrapped in an
 * ISViewModelFactory for a new lifecycle observer.
 */
package com.instacart.shopper.automate.picking.complete

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.picking.AutomatePickingComponent
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory

class PickingCompleteActivity : BaseActivity<AutomatePickingComponent.Parent>() {

    override fun inject(savedInstanceState: Bundle?, parent: AutomatePickingComponent.Parent) {
        val pickingComponentFactory = parent.pickingComponent()

        lateinit var omegaModule: OmegaStateTransitionerModule

        // batch_id may arrive either as a Long or as a numeric String
        val batchIdLong = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        val batchId = BatchId(batchIdLong)
        omegaModule = OmegaStateTransitionerModule(
            batchId = batchId,
            screen = OmegaState.Screen.PickingComplete,
            activity = this
        )

        pickingCompleteLifecycleObserver = PickingCompleteLifecycleObserver(
            this,
            ISViewModelFactory(
                DaggerISAppComponent.AutomatePickingComponent_e7a51f58Impl(
                    pickingComponentFactory.iSAppComponentImpl,
                    omegaModule
                ).pickingCompleteVMProvider
            )
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = pickingCompleteLifecycleObserver
    /**
     * This is set only in inject, so reading it earlier through lifecycleObserver() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickingCompleteLifecycleObserver: PickingCompleteLifecycleObserver
}
