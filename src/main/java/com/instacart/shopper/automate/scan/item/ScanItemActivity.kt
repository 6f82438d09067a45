/*
 * Screen that scans an item during a stow session. In inject it builds the scan subcomponent from
 * the intent's batch and session ids and injects its collaborators. onCreate then sets up the
 * layout, the close confirmation on the navigation button and the manual barcode entry. The
 * injected ScanProcessor is handed to a ScanLifecycleObserver, which receives scan events through
 * its eventRelay.
 */
package com.instacart.shopper.automate.scan.item

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.scan.AutomateScanComponent
import com.instacart.shopper.automate.scan.ScanEvent
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.ScanModule
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.impl.databinding.ActivityAutomateScanItemBinding
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver.Companion.confirmClose
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class ScanItemActivity : BaseActivity<AutomateScanComponent.Parent>() {

    @Inject
    lateinit var scanItemLifecycleObserver: ScanItemLifecycleObserver

    @Inject
    lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory

    @Inject
    lateinit var scanProcessor: ScanProcessor

    @Inject
    lateinit var stowSessionLifecycleObserverFactory: AutomateStowSessionLifecycleObserver.Factory

    /**
     * Returns the injected observer, so it is only usable once inject has run.
     */
    override fun lifecycleObserver(): LifecycleObserver = scanItemLifecycleObserver

    /**
     * The component gets the same lazily created binding instance that onCreate later sets as the
     * content view. A missing or unparsable batch or session id reaches the modules as -1.
     */
    override fun inject(savedInstanceState: Bundle?, component: AutomateScanComponent.Parent) {
        component
            .scanComponent()
            .create(
                ScanModule(
                    BarcodeType.ITEM,
                    OmegaState.MoveType.MANUALLY_ENTER_BARCODE_STOWAGE,
                    R.string.enter_barcode_manually,
                    "scanner",
                ),
                OmegaStateTransitionerModule(
                    BatchId(longExtra("batch_id")),
                    OmegaState.Screen.StowScanItem,
                    this,
                    OmegaStateTransitionerConfig(
                        handleBackPressed = true,
                        backConfig = OmegaStateTransitionerConfig.BackConfig(
                            Single.just(
                                false,
                            ),
                        ),
                    ),
                ),
                binding,
                longExtra("session_id"),
                "scan_processor_stow",
                false,
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        // Uses the same session and batch ids as inject, so the close confirmation targets the
        // same stow session.
        val stowSessionLifeCycleObserver =
            stowSessionLifecycleObserverFactory.create(
                this,
                longExtra("session_id"),
                BatchId(longExtra("batch_id")),
            )
        binding
            .contentNav
            .setNavigationOnClickListener { stowSessionLifeCycleObserver.confirmClose() }

        // Wraps the injected processor; the manual button below feeds events into this observer's
        // relay.
        val scanLifecycleObserver = scanLifecycleObserverFactory.create(
            this,
            scanProcessor,
        )
        binding
            .enterManually
            .button
            .setOnClick {
                // A new ManualBarcode instance is pushed on every tap.
                scanLifecycleObserver.eventRelay.accept(ScanEvent.ManualBarcode())
            }
    }

    // Extras may carry the id as a Long or as a numeric String; -1 when absent or unparsable.
    private fun longExtra(key: String): Long =
        intent.extras?.get(key) as? Long
            ?: (intent.extras?.get(key) as? String)?.toLongOrNull()
            ?: -1L

    /**
     * NONE skips locking, so the binding is assumed to be touched from one thread only; every
     * access returns the same inflated instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAutomateScanItemBinding.inflate(layoutInflater)
    }
}
