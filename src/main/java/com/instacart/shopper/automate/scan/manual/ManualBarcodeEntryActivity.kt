/*
 * Hosts a screen where a barcode is typed in rather than scanned. inject reads the intent extras
 * (barcode type, processor type, batch and session ids, skippable flag). It builds the scan
 * component from those extras and the shared view binding, then keeps the observer and processor
 * the component yields. onCreate then wires the views: the submit button and the skip-verification
 * row both push ScanEvents into the relay of a scan lifecycle observer built around that
 * processor. The two Bundle helpers accept ids and flags stored either as typed values or as
 * strings.
 */
package com.instacart.shopper.automate.scan.manual

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.scan.AutomateScanComponent
import com.instacart.shopper.automate.scan.ScanEvent
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.ScanModule
import com.instacart.shopper.automate.scan.impl.R as ScanR
import com.instacart.shopper.automate.scan.impl.databinding.ActivityManualBarcodeEntryBinding
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import io.reactivex.rxjava3.core.Single
import kotlin.LazyThreadSafetyMode

class ManualBarcodeEntryActivity : BaseActivity<AutomateScanComponent.Parent>() {

    /**
     * Inflated on first use and handed to the scan component in inject, so the component and
     * setContentView share one view tree; NONE skips locking, which holds only while every access
     * stays on one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityManualBarcodeEntryBinding.inflate(layoutInflater)
    }

    /**
     * These three are set only in inject and read in lifecycleObserver and onCreate; reading any
     * of them before inject runs throws UninitializedPropertyAccessException.
     */
    lateinit var manualBarcodeEntryLifecycleObserver: ManualBarcodeEntryLifecycleObserver
    lateinit var scanLifecycleObserverFactory: ScanLifecycleObserver.Factory
    lateinit var scanProcessor: ScanProcessor

    override fun inject(savedInstanceState: Bundle?, scopedParent: AutomateScanComponent.Parent) {
        // A missing extra gives ITEM; the value is uppercased first, so "location" maps to
        // LOCATION.
        val barcodeType = intent
            .getStringExtra("barcode_type")
            ?.uppercase()
            ?.let { BarcodeType.valueOf(it) }
            ?: BarcodeType.ITEM

        // Label for the fallback action, chosen per barcode type; the when covers all three types,
        // so it needs no else branch.
        val backTitle = when (barcodeType) {
            BarcodeType.ITEM -> ScanR.string.scan_item_scan_again
            BarcodeType.LOCATION -> ScanR.string.scan_location_scan_again
            BarcodeType.ANY -> ScanR.string.manual_entry_scan_again
        }

        // Defaults to the stow processor; "scan_processor_locate" turns off back-press handling in
        // the transitioner config below.
        val scanProcessorType = intent
            .getStringExtra("scan_processor_type")
            ?: "scan_processor_stow"
        val component = scopedParent.scanComponent().create(
            ScanModule(
                barcodeType = barcodeType,
                fallbackEvent = OmegaState.MoveType.PREV,
                fallbackAction = backTitle,
                barcodeSource = "manual"
            ),
            OmegaStateTransitionerModule(
                batchId = BatchId(intent.extras.idExtra("batch_id")),
                screen = OmegaState.Screen.ManualBarcodeEntry,
                activity = this,
                config = OmegaStateTransitionerConfig(
                    handleBackPressed = scanProcessorType != "scan_processor_locate",
                    backConfig = OmegaStateTransitionerConfig.BackConfig(showConfirmation = Single.just(false))
                ),
            ),
            binding,
            intent.extras.idExtra("session_id"),
            scanProcessorType,
            intent.extras.booleanExtra("skippable"),
        )

        manualBarcodeEntryLifecycleObserver = component.manualBarcodeEntryLifecycleObserver()
        scanLifecycleObserverFactory = component.scanLifecycleObserverFactory()
        scanProcessor = component.scanProcessor()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return manualBarcodeEntryLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        // The factory call below relies on inject having filled the lateinit fields by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // Both click handlers below capture this one observer and send their events into its
        // relay.
        val lifecycleObserver = scanLifecycleObserverFactory.create(
            activity = this,
            processor = scanProcessor
        )

        ViewUtils.setOnClick(binding.manualEntryFooter.button) {
            // The text is sent as typed, with no check here, even when it is empty.
            val input = binding.manualEntryInput.text.toString()
            lifecycleObserver.eventRelay.accept(ScanEvent.ProcessBarcode(input))
        }
        val skipVerificationLabel = getString(ScanR.string.manual_entry_skip_verification)
        binding.skipVerification.setConfiguration(
            RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).run {
                leading(
                    label = label(
                        text = skipVerificationLabel,
                        textColor = TextColor.ACTION
                    ),
                    option = Row.LeadingOption.Selectable {
                        // Selecting the row sends Success directly, without processing any
                        // barcode.
                        lifecycleObserver.eventRelay.accept(ScanEvent.Success())
                    }
                )
                build("")
            }
        )
    }

}

/** Reads an id stored either as a Long or as a numeric String; -1 when missing or unparsable. */
@Suppress("DEPRECATION")
private fun Bundle?.idExtra(key: String): Long =
    this?.get(key) as? Long
        ?: (this?.get(key) as? String)?.toLongOrNull()
        ?: -1L

/** Reads a flag stored either as a Boolean or as a String; false when missing. */
@Suppress("DEPRECATION")
private fun Bundle?.booleanExtra(key: String): Boolean =
    this?.get(key) as? Boolean
        ?: (this?.get(key) as? String)?.toBoolean()
        ?: false
