/*
 * Runs the stow screen that scans a location barcode. inject reads the session and batch ids from
 * the intent and builds a scan component from them. It stores the observer factories and the scan
 * processor from that component in lateinit fields. onCreate reads those fields after
 * super.onCreate, so inject must have run by then. The one binding is shared by the component, the
 * lifecycle observer and the content view, so all of them act on the same views. The toolbar
 * navigation asks the stow session to confirm closing, and the manual-entry button sends a manual
 * barcode event to the scan observer.
 */
package com.instacart.shopper.automate.scan.location

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.scan.AutomateScanComponent
import com.instacart.shopper.automate.scan.ScanEvent
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.ScanModule
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.impl.databinding.ActivityAutomateScanLocationBinding
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver.Companion.confirmClose
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Single
import kotlin.LazyThreadSafetyMode

class ScanLocationActivity : BaseActivity<AutomateScanComponent.Parent>() {

    /**
     * Inflated on first access with no locking; whichever of inject or onCreate reads it first
     * creates it, and every later read gets that same instance.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAutomateScanLocationBinding.inflate(layoutInflater) }
    lateinit var scanLocationLifecycleObserver: ScanLocationLifecycleObserver
    lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory
    lateinit var stowHelpLifecycleObserverFactory: AutomateStowHelpLifecycleObserver.Factory
    lateinit var stowSessionLifecycleObserverFactory: AutomateStowSessionLifecycleObserver.Factory
    lateinit var scanProcessor: ScanProcessor

    override fun inject(savedInstanceState: Bundle?, parent: AutomateScanComponent.Parent) {
        val component = parent.scanComponent()
        // Accepts the extra as a Long or a numeric String, else -1: "42" gives 42, while "abc" or
        // a missing extra gives -1. onCreate repeats this parse and must give the same value.
        val sessionId = intent.extras?.get("session_id") as? Long ?: ((intent.extras?.get("session_id") as? String)?.toLongOrNull())
        ?: -1L
        val scanModule = ScanModule(
            BarcodeType.LOCATION,
            OmegaState.MoveType.MANUALLY_ENTER_BARCODE_STOWAGE,
            R.string.enter_barcode_manually,
            "scanner"
        )
        // Same rule as the session id: a Long or a numeric String is used, and anything else falls
        // back to -1.
        val batchId = intent.extras?.get("batch_id") as? Long ?: ((intent.extras?.get("batch_id") as? String)?.toLongOrNull()) ?: -1L
        val omegaStateTransitionerModule = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.StowScanLocation,
            this,
            OmegaStateTransitionerConfig(
                true,
                backConfig = OmegaStateTransitionerConfig.BackConfig(Single.just(false))
            )
        )
        // Component for the stow scan processor, identified by its qualifier
        val scanLocationComponent = component.create(
            scanModule,
            omegaStateTransitionerModule,
            binding,
            sessionId,
            "scan_processor_stow",
            false
        )
        // The view-model factory wraps the component's provider, and this observer is the one that
        // lifecycleObserver() returns.
        scanLocationLifecycleObserver = ScanLocationLifecycleObserver(this, binding, ISViewModelFactory(scanLocationComponent.scanLocationViewModelProvider()))
        scanLifecycleObserverFactory = scanLocationComponent.scanLifecycleObserverFactory()
        stowHelpLifecycleObserverFactory = scanLocationComponent.stowHelpLifecycleObserverFactory()
        stowSessionLifecycleObserverFactory = scanLocationComponent.stowSessionLifecycleObserverFactory()
        scanProcessor = scanLocationComponent.scanProcessor()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return scanLocationLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so edge-to-edge mode is on before the base setup runs and
        // before the content view is set.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        val sessionId = intent.extras?.get("session_id") as? Long ?: ((intent.extras?.get("session_id") as? String)?.toLongOrNull())
        ?: -1L
        val batchId = intent.extras?.get("batch_id") as? Long ?: ((intent.extras?.get("batch_id") as? String)?.toLongOrNull()) ?: -1L
        // Built in each onCreate from the same ids that inject parsed, and captured by the
        // navigation click handler below.
        val stowSessionLifecycleObserver = stowSessionLifecycleObserverFactory.create(this, sessionId, BatchId(batchId))
        binding.scanLocationNav.setNavigationOnClickListener {
            stowSessionLifecycleObserver.confirmClose()
        }
        stowHelpLifecycleObserverFactory.create(this, binding.scanLocationNav)
        val scanLifecycleObserver = scanLifecycleObserverFactory.create(this, scanProcessor)
        // Each tap sends a new ManualBarcode event into the scan observer's relay.
        ViewUtils.setOnClick(binding.enterManually.button) { scanLifecycleObserver.eventRelay.accept(ScanEvent.ManualBarcode()) }
    }
}
