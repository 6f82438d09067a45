/*
 * Sets up a scan screen for the locate flow. It pulls its dependencies straight from the app
 * component's providers and builds a LocateScanProcessor from the repository and flow tracker.
 * onCreate then creates a scan lifecycle observer for this activity and processor and shows the
 * Compose screen. The screen's call-to-action pushes a manual-barcode event into that observer.
 * onCreate reads the lateinit fields that inject fills, so inject must have run first or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.instacart.shopper.automate.locate.scan

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.locate.LocateComponent
import com.instacart.shopper.automate.locate.LocateModule
import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.automate.scan.ScanEvent
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.ScanLifecycleObserverImpl
import com.instacart.shopper.automate.scan.locate.LocateScanProcessor
import com.instacart.shopper.automate.scan.processor.FallbackBehavior

class LocateScanActivity : BaseActivity<LocateComponent.Parent>() {

    override fun inject(savedInstanceState: Bundle?, parent: LocateComponent.Parent) {
        val componentFactory: DaggerISAppComponent.LocateComponentFactory = parent.locateComponent()
        val module = LocateModule(this)
        val appComponent = componentFactory.delegate
        DaggerISAppComponent.LocateComponentImpl(appComponent, module, 0)

        // The cast throws ClassCastException if this provider yields anything other than a
        // ScanLifecycleObserver.Factory.
        scanLifecycleObserverFactory = appComponent.factoryProvider4.get() as ScanLifecycleObserver.Factory
        screen = LocateScanScreen(this)
        val locateRepo: LocateRepo = appComponent.locateRepoImplProvider.get()
        val flowTracker: FlowTracker = appComponent.ultrafastFlowTrackerImplProvider.get()
        scanProcessor = LocateScanProcessor(locateRepo, FallbackBehavior.ENTER_MANUALLY, flowTracker)
    }

    lateinit var screen: LocateScanScreen

    lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory

    lateinit var scanProcessor: LocateScanProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this activity and to the processor built in inject.
        val scanLifecycleObserver: ScanLifecycleObserver = scanLifecycleObserverFactory.create(this, scanProcessor)

        this.setContent {
            // Keyed on the observer, the callback is created once per observer rather than on
            // every recomposition.
            val onManualBarcode = remember(scanLifecycleObserver) {
                {
                    (scanLifecycleObserver as ScanLifecycleObserverImpl).eventRelay.accept(ScanEvent.ManualBarcode())
                    // The explicit Unit makes the lambda a () -> Unit for onCtaClick.
                    Unit
                }
            }

            this.screen.Content(onCtaClick = onManualBarcode)
        }
    }
}
