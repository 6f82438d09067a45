/*
 * Drives CheckoutPublixScanQRHelperActivity under Robolectric and counts the Epoxy models its
 * controller builds. The counts check that sections expand one at a time, and a final step checks
 * that the bottom button finishes the activity with a cancelled result. The main looper is idled
 * after each change, so the controller's model build has run before the models are counted.
 */
package com.instacart.shopper.checkout_publix.scan_qr.helper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutPublixScanQRHelperActivityTest {

  /**
   * Builds a section whose rows are labelled from the section label, such as a row 0 and a row 1
   * for two rows.
   */
  private fun section(label: String, rows: Int, expanded: Boolean) =
    CheckoutPublixScanQRHelperController.Section(label, List(rows) { "$label row $it" }, expanded)

  /** The design button hands its click listener to an inner view; this finds the view that holds it. */
  private fun View.listening(): View? = if (hasOnClickListeners()) this else (this as? ViewGroup)
    ?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).listening() } }

  @Test
  fun opensWithTheFirstSectionExpandedAndExpandingAnotherCollapsesIt() {
    val activity = Robolectric.buildActivity(CheckoutPublixScanQRHelperActivity::class.java).setup().get()
    val adapter = activity.binding.recycler.adapter as EpoxyControllerAdapter
    shadowOf(Looper.getMainLooper()).idle()
    // image, title, then per section its row, its expanded rows and a divider, then the detrimental row
    assertEquals(2 + (1 + 3 + 1) + (1 + 1) + 1, adapter.copyOfModels.size)

    val config = CheckoutPublixScanQRHelperController.Configuration(
      0, "title", listOf(section("a", 2, true), section("b", 4, false)),
      CheckoutPublixScanQRHelperController.Action("ok"), null,
    )
    // The expected count, 2 + 2 + 6, shows section a reduced to its row and divider, section b
    // with its four rows, and no final row.
    activity.onExpandedChange(config, 1, true)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(2 + (1 + 1) + (1 + 4 + 1), adapter.copyOfModels.size)

    // The click goes to the inner view found by listening; the !! fails the test if no view in the
    // button holds a listener.
    activity.binding.btn.button.listening()!!.performClick()
    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
  }
}
