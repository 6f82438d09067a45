/*
 * Hosts the cycle-count screen for removing inventory. It reads a batch id and a cycle-count
 * session id from the launching intent and builds a component around the view binding and a
 * state-transitioner module for the remove-inventory screen. It then takes the screen's lifecycle
 * observer and the help-observer factory from that component. onCreate shows the binding and
 * attaches help to the top navigation bar.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityInventoryRemoveBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import io.reactivex.rxjava3.core.Single
import kotlin.LazyThreadSafetyMode

class InventoryRemoveActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {

    /**
     * This is set only in inject. lifecycleObserver() returns it, so inject must run before the
     * base class asks for it, or the lateinit access throws.
     */
    lateinit var inventoryRemoveLifecycleObserver: InventoryRemoveLifecycleObserver

    lateinit var helpLifecycleObserverFactory: CycleCountHelpLifecycleObserver.Factory

    override fun inject(
        savedInstanceState: Bundle?,
        parent: AutomateCycleCountsComponent.Parent
    ) {
        val binding = binding

        // The id may arrive either as a Long or as a numeric String.
        val batchId = BatchId(intent.extras?.get("batch_id")?.let {
            // For example, a Long 42 or the String "42" gives 42. The String "abc", a missing
            // extra, or any other type, such as an Int 42, gives -1.
            when (it) {
                is Long -> it
                is String -> it.toLongOrNull() ?: -1L
                else -> -1L
            }
        } ?: -1L)
        // The back config carries the resource texts for the title, message, accept and cancel
        // buttons of a back confirmation.
        val component = parent.cycleCountsComponent().create(
            binding,
            OmegaStateTransitionerModule(
                batchId,
                OmegaState.Screen.CycleCountRemoveInventory,
                this,
                OmegaStateTransitionerConfig(
                    true,
                    backConfig = OmegaStateTransitionerConfig.BackConfig(
                        Single.just(true),
                        Text.fromResource(R.string.back_confirm_title),
                        Text.fromResource(R.string.back_confirm_message),
                        Text.fromResource(R.string.back_confirm_accept),
                        Text.fromResource(R.string.back_confirm_cancel)
                    )
                )
            ),
            intent.extras?.get("cycle_count_session_id")?.let {
                // The session id follows the same parsing rules as the batch id and falls back to
                // -1.
                when (it) {
                    is Long -> it
                    is String -> it.toLongOrNull() ?: -1L
                    else -> -1L
                }
            } ?: -1L
        )
        inventoryRemoveLifecycleObserver = component.inventoryRemoveLifecycleObserver
        helpLifecycleObserverFactory = component.helpLifecycleObserverFactory
    }

    /**
     * The lazy is unsynchronized, so it must only be read from one thread. Whichever of inject or
     * onCreate reads it first inflates the layout, and both share that one view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInventoryRemoveBinding.inflate(layoutInflater)
    }

    override fun lifecycleObserver(): LifecycleObserver = inventoryRemoveLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.systemBarsPadding()
        // helpLifecycleObserverFactory is lateinit, so this needs inject to have run during
        // super.onCreate, or the access throws.
        helpLifecycleObserverFactory.create(this, binding.topNavBar)
    }
}
