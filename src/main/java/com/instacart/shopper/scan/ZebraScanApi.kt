/*
 * Turns scans from the DataWedge service into a stream of ISBarcode values. Construction does all
 * the setup. It broadcasts a SET_CONFIG command that creates, if absent, a profile tied to this
 * package. That profile enables the barcode plugin, sends each scan as an intent with the app's
 * SCAN action, and turns keystroke output off. The constructor then registers a receiver for that
 * action, which maps each intent's label type to a BarcodeEncoding and pushes the result into
 * scanRelay. observeScans hands that relay to callers.
 */
package com.instacart.shopper.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.log.Codeowner_sharedshopper_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.PublishRelay

class ZebraScanApi(
    applicationContext: ContextThemeWrapper
): ScanApi {
    /**
     * A PublishRelay holds no last value, so scans that arrive while nothing is subscribed are
     * lost.
     */
    val scanRelay: PublishRelay<ISBarcode> = PublishRelay.create()

    init {

        val broadcast = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Matches the intent_action set in the INTENT plugin below; any other action
                // reaching this receiver is ignored.
                if (intent != null && intent.action == "com.instacart.shopper.SCAN") {
                    val source = intent.getStringExtra("com.symbol.datawedge.source")
                    val scanData = intent.getStringExtra("com.symbol.datawedge.data_string")
                    // A scan with no data string or no label type is dropped rather than emitted.
                    if (scanData== null) return
                    val barcodeScheme = intent.getStringExtra("com.symbol.datawedge.label_type") ?: return
                    val team: Team? = Codeowner_sharedshopper_scanimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.d("Zebra scan data: $source | $scanData | $barcodeScheme")
                    // Label types not listed fall back to UNKNOWN. Both UPC-E0 and UPC-E1 become
                    // UPC_E, so the emitted encoding cannot tell them apart.
                    val symbology = when (barcodeScheme) {
                        "LABEL-TYPE-CODE128" -> BarcodeEncoding.CODE_128
                        "LABEL-TYPE-UPCA" -> BarcodeEncoding.UPC_A
                        "LABEL-TYPE-DATAMATRIX" -> BarcodeEncoding.DATA_MATRIX
                        "LABEL-TYPE-MAXICODE" -> BarcodeEncoding.MAXICODE
                        "LABEL-TYPE-GS1-DATABAR" -> BarcodeEncoding.GS1_DATABAR
                        "LABEL-TYPE-CODE39" -> BarcodeEncoding.CODE_39
                        "LABEL-TYPE-CODE93" -> BarcodeEncoding.CODE_93
                        "LABEL-TYPE-PDF417" -> BarcodeEncoding.PDF_417
                        "LABEL-TYPE-QRCODE" -> BarcodeEncoding.QR_CODE
                        "LABEL-TYPE-GS1-DATABAR-EXP" -> BarcodeEncoding.GS1_DATABAR_EXPANDED
                        "LABEL-TYPE-GS1-DATABAR-LIM" -> BarcodeEncoding.GS1_DATABAR_LIMITED
                        "LABEL-TYPE-CODABAR" -> BarcodeEncoding.CODABAR
                        "LABEL-TYPE-AZTEC" -> BarcodeEncoding.AZTEC
                        "LABEL-TYPE-EAN13" -> BarcodeEncoding.EAN_13
                        "LABEL-TYPE-I2OF5" -> BarcodeEncoding.ITF
                        "LABEL-TYPE-EAN8" -> BarcodeEncoding.EAN_8
                        "LABEL-TYPE-UPCE0" -> BarcodeEncoding.UPC_E
                        "LABEL-TYPE-UPCE1" -> BarcodeEncoding.UPC_E
                        else -> BarcodeEncoding.UNKNOWN
                    }
                    // A receiver registered without a handler runs on the main thread, so scans
                    // are emitted there.
                    scanRelay.accept(ISBarcode(scanData, symbology))
                }
            }
        }

        // the following sets up following configuration:
        // enable barcode action;
        // Configure Intent API;
        // Disable keystroke output;
        // Apply the new profile for below app.
        val profileConfig = Bundle()
        // Every construction sends this same profile name, so repeated instances configure one
        // shared profile.
        profileConfig.putString("PROFILE_NAME", "Instacart_Shopper")
        profileConfig.putString("PROFILE_ENABLED", "true")
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST")

        // set the default config at first
        val plugins = Bundle().apply {
            // configure Barcode action
            putString("PLUGIN_NAME", "BARCODE")
            putString("RESET_CONFIG", "true")
            putBundle(
                "PARAM_LIST", Bundle().apply {
                    putString("scanner_selection", "auto")
                    putString("scanner_input_enabled", "true")
                    putString("barcode_trigger_mode", "1")

                    // populate preamble/post-amble according to the barcode print format
                    putString("decoder_upce0_preamble", "1")
                    putString("decoder_upce0_report_check_digit", "true")
                }
            )
        }
        profileConfig.putParcelableArrayList("PLUGIN_CONFIG", arrayListOf(plugins, Bundle().apply {
            // configure Intent plugin
            putString("PLUGIN_NAME", "INTENT")
            putString("RESET_CONFIG", "true")
            putBundle("PARAM_LIST", Bundle().apply {
                putString("intent_output_enabled", "true")
                putString("intent_action", "com.instacart.shopper.SCAN")
                putString("intent_category", "android.intent.category.DEFAULT")
                putInt("intent_delivery", 2)
            })
        }, Bundle().apply {
            // configure keystroke plugin
            putString("PLUGIN_NAME", "KEYSTROKE")
            putString("RESET_CONFIG", "true")
            putBundle("PARAM_LIST", Bundle().apply {
                // Without this, each scan could also reach the focused view as typed keystrokes
                // alongside the intent.
                putString("keystroke_output_enabled", "false")
            })
        }))

        // application configuration
        val appConfig = Bundle().apply {
            putString("PACKAGE_NAME", applicationContext.packageName)
            // The wildcard ties every activity of the package to the profile, so scans arrive
            // whichever screen is showing.
            putStringArray("ACTIVITY_LIST", arrayOf("*"))
        }

        profileConfig.putParcelableArray("APP_LIST", arrayOf(appConfig))

        // send Intent action to Datawedge service
        Intent().apply {
            action = "com.symbol.datawedge.api.ACTION"
            putExtra("SEND_RESULT", "LAST_RESULT")
            putExtra("COMMAND_IDENTIFIER", "INTENT_API")
            putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig)
            applicationContext.sendBroadcast(this)
        }

        //configuring app to receive the data
        val filter = IntentFilter().apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addAction("com.instacart.shopper.SCAN")
        }

        // The receiver is exported because the scan intents are sent by DataWedge from outside
        // this app.
        ContextCompat.registerReceiver(applicationContext, broadcast, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Returns the one shared relay, so every subscriber sees the same scans.
     */
    override fun observeScans(): PublishRelay<ISBarcode> {
        return scanRelay
    }
}
