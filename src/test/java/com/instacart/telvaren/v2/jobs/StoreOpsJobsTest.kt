package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.instacart.shopper.automate.locate.details.LocateDetailsActivity
import com.instacart.shopper.automate.locate.scan.LocateScanActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.instacart.shopper.automate.scan.impl.R as ScanR

/** The jobs of area 7 (../shared/jobs/7-store-ops-tasks.md), each from the program's start on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreOpsJobsTest {

    /** A barcode read by the device's scanner, as its broadcast hands it to the app. */
    private fun JobRun.scan(code: String, type: String = "LABEL-TYPE-CODE128") {
        app.sendBroadcast(Intent("com.instacart.shopper.SCAN").setPackage(app.packageName)
            .putExtra("com.symbol.datawedge.data_string", code).putExtra("com.symbol.datawedge.label_type", type))
        idle(500)
    }

    /** The texts of the latest sheet or dialog shown, once it shows [text]. */
    private fun JobRun.awaitDialogText(text: String): List<String> =
        await { ShadowDialog.getLatestDialog()?.let { d -> dialogTexts(d).takeIf { t -> t.any { it.contains(text) } } } }
            ?: throw AssertionError("no dialog shows \"$text\"; the latest shows ${ShadowDialog.getLatestDialog()?.let { dialogTexts(it) }}")

    private fun dialogTexts(dialog: Dialog): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog.window?.decorView?.let(::walk)
    }

    @Test(timeout = 120_000)
    fun locateAProductByItsBarcode() = JobRun().use { run ->
        run.signIn()
        val scan = run.open("telvaren://automate/locate/scan")
        assertTrue(scan is LocateScanActivity)
        run.scan("0000000000")
        run.awaitDialogText(run.app.getString(ScanR.string.locate_scan_error_title))

        run.idle(2_100) // the scanner takes one read per two seconds
        run.scan("0078742012345")
        val details = run.next()
        assertTrue(details is LocateDetailsActivity)
        run.awaitText(details, "Oat Milk")
        run.awaitText(details, "A-01-02")
        assertEquals(listOf("0000000000", "0078742012345"), run.backend.requests(SEARCH).map { it.body.decodeToString().filter(Char::isDigit) })
    }

    companion object {
        const val SEARCH = "/instacart.fulfillment.public_apis.wms.locate.v1.LocateService/SearchInventoryItemLocations"
    }
}
