/*
 * Hosts the cycle count screen where a shopper verifies an item's location. inject builds the
 * cycle counts component from three inputs: the view binding, a state transitioner tied to a batch
 * id and the CycleCountVerifyItemLocation screen, and a session id. That component then fills the
 * injected observers and the scan processor. onCreate shows the inflated layout and pads it for
 * the system bars. It also hooks scanning up to the scan processor, makes the footer button send
 * manual barcode events, and attaches the full help menu to the top bar.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.help.HelpMenuType
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityItemLocationVerificationBinding
import com.instacart.shopper.automate.scan.ScanEvent
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.cyclecounts.ItemLocationVerificationScanProcessor
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ItemLocationVerificationActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {

    @Inject
    lateinit var itemLocationVerificationLifecycleObserver: ItemLocationVerificationLifecycleObserver

    @Inject
    lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory

    @Inject
    lateinit var helpLifecycleObserverFactory: CycleCountHelpLifecycleObserver.Factory

    @Inject
    lateinit var scanProcessor: ItemLocationVerificationScanProcessor

    /**
     * The layout is inflated once, on first access, whether that comes from inject or from
     * onCreate. NONE does no locking, so only one thread may touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityItemLocationVerificationBinding.inflate(layoutInflater)
    }

    override fun inject(id: Bundle?, parent: AutomateCycleCountsComponent.Parent) {
        // Ids may arrive as a Long or as a numeric String; -1 when absent or unparseable.
        parent!!.cycleCountsComponent().create(
            binding,
            OmegaStateTransitionerModule(
                BatchId(
                    (intent.extras?.get("batch_id") as? Long)
                        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L
                ),
                OmegaState.Screen.CycleCountVerifyItemLocation,
                this
            ),
            (intent.extras?.get("cycle_count_session_id") as? Long)
                ?: (intent.extras?.get("cycle_count_session_id") as? String)?.toLongOrNull()
                ?: -1L
        ).inject(this)
    }

    /**
     * The observer is a lateinit property, so reading it before inject has run throws.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return itemLocationVerificationLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Pads the root by the system bar insets, so content set edge-to-edge is not drawn under
        // the bars.
        binding.rootView.systemBarsPadding()
        // Created before the click listener, so that the footer tap can reach this observer's
        // event relay.
        val scanLifecycleObserver = scanLifecycleObserverFactory.create(this, scanProcessor)
        binding.footer.button.setOnClick {
            // Each tap pushes a new ManualBarcode event into the scan observer's relay.
            scanLifecycleObserver.eventRelay.accept(ScanEvent.ManualBarcode())
        }
        helpLifecycleObserverFactory.create(this, binding.topNavBar, HelpMenuType.FULL_MENU)
    }
}
