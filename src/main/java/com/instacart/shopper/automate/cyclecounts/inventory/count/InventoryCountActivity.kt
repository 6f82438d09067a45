/*
 * Hosts the inventory count screen of a cycle count. Injection builds the cycle counts component
 * from the parent, passing the view binding, a screen transition module and a session id read from
 * the intent. It then injects the two observers. The injected count observer is given to the base
 * class as the lifecycle observer. onCreate turns on edge-to-edge drawing, sets the binding's root
 * as content, pads it for the system bars and hooks the help observer to the top nav bar.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityInventoryCountBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class InventoryCountActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {

    @Inject
    lateinit var inventoryCountLifecycleObserver: InventoryCountLifecycleObserver

    @Inject
    lateinit var helpLifecycleObserverFactory: CycleCountHelpLifecycleObserver.Factory

    /**
     * Lazy, so inject and onCreate share one inflated binding whichever touches it first; NONE
     * mode skips locking, so it is only safe from the main thread.
     */
    private val binding: ActivityInventoryCountBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInventoryCountBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, owner: AutomateCycleCountsComponent.Parent) {
        owner
            .cycleCountsComponent()
            .create(
                rootView = binding,
                omegaStateTransitionerModule = OmegaStateTransitionerModule(
                    batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: intent.extras?.get("batch_id")?.let { it as? String }
                        ?.toLongOrNull() ?: -1L),
                    screen = OmegaState.Screen.CycleCountCountInventory,
                    activity = this,
                    config = OmegaStateTransitionerConfig(
                        handleBackPressed = true,
                        backConfig = OmegaStateTransitionerConfig.BackConfig(
                            showConfirmation = Single.just(true),
                            titleText = Text.fromResource(R.string.back_confirm_title),
                            descriptionText = Text.fromResource(R.string.back_confirm_message),
                            confirmActionText = Text.fromResource(R.string.back_confirm_accept),
                            cancelActionText = Text.fromResource(R.string.back_confirm_cancel)
                        )
                    )
                ),
                id = intent.extras?.get("cycle_count_session_id") as? Long ?: intent.extras?.get("cycle_count_session_id")
                    ?.let { it as? String }?.toLongOrNull() ?: -1L
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = inventoryCountLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        helpLifecycleObserverFactory.create(
            activity = this,
            layout = binding.topNavBar
        )
    }
}
