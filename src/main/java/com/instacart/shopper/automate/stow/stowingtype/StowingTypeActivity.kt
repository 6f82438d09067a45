/*
 * Hosts the stowing type screen: inject builds the screen's component from the parent's app
 * component plus a transitioner module tied to the batch and the StowingType screen, then creates
 * the lifecycle observer that actually renders and drives the screen. BaseActivity later asks
 * lifecycleObserver for that observer.
 */
package com.instacart.shopper.automate.stow.stowingtype

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.StowingTypeComponent_edcc7c7eImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory

class StowingTypeActivity : BaseActivity<StowingTypeComponent.Parent>() {

    /**
     * Set only in inject, so lifecycleObserver must not be called before inject runs.
     */
    lateinit var stowingTypeLifecycleObserver: StowingTypeLifecycleObserver

    override fun inject(bundle: Bundle?, parent: StowingTypeComponent.Parent) {
        // Batch id comes from a Long extra, else a String extra parsed to Long, else -1; "42"
        // gives 42 and "abc" gives -1.
        val module = OmegaStateTransitionerModule(
            BatchId(
                intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L
            ),
            OmegaState.Screen.StowingType,
            this,
            OmegaStateTransitionerConfig(
                true
            )
        )
        val appComponent = parent.stowingTypeComponent().iSAppComponentImpl
        // The view model provider used below comes from this component, so the view model sees
        // this module's batch and screen.
        val component = StowingTypeComponent_edcc7c7eImpl(appComponent, module)
        stowingTypeLifecycleObserver = StowingTypeLifecycleObserver(
            this,
            ISViewModelFactory<StowingTypeVM>(component.stowingTypeVMProvider),
            appComponent.factoryProvider14.get() as AutomateStowSessionLifecycleObserver.Factory
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = stowingTypeLifecycleObserver
}
