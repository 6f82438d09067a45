/*
 * Tests whether the select-replacement-options screen moves on by itself.
 * FlowAndScannedItemsCombiner joins the flow with the scanned options, and AutoProceedPredicate
 * tests the result. It passes only when the flow's autoProceedOnMaxScan is set and the scanned
 * count has reached scannedItemLimit.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoProceedPredicateTest {

  /**
   * Only the scan limit and the auto-proceed flag vary; every other field is set to a fixed value.
   */
  private fun flow(limit: Int, autoProceed: Boolean) = SelectReplacementOptionsFlow(
    title = null,
    ratingProtectionEnabled = false,
    searchForItemButtonText = null,
    carouselText = null,
    replacementCarouselItems = emptyList(),
    scannedItemLimit = limit,
    scannedItemDisplayEnabled = true,
    autoProceedOnMaxScan = autoProceed,
    skipScanningItemsFromSearch = false,
    noOptionsFooter = null,
    doneScanningFooter = null,
    complianceLoadingContent = null,
    refundFlow = null,
    searchFlow = null,
    analyticsEventName = "replacement_options",
    blockScanningOriginalItem = null,
    disableAddingManualItems = false,
  )

  /**
   * Builds count distinct options with ids 0 to count minus 1; only the count changes between
   * cases.
   */
  private fun scanned(count: Int) = List(count) { i ->
    SelectedReplacementOption(
      productId = i.toLong(),
      originalOrderItemId = 1L,
      imageUrl = null,
      name = "option $i",
      itemId = i.toLong(),
      pickedVia = ReplacementOptionPickedVia.Search,
    )
  }

  private fun proceeds(flow: SelectReplacementOptionsFlow, count: Int) =
    AutoProceedPredicate.test(FlowAndScannedItemsCombiner.apply(flow, scanned(count)))

  @Test
  fun screenMovesOnOnceTheScanLimitIsReached() {
    // Two scans below a limit of 3 stay on the screen; 3 moves on, and so does 4, so the check is
    // "at least", not "exactly".
    assertFalse(proceeds(flow(limit = 3, autoProceed = true), 2))
    assertTrue(proceeds(flow(limit = 3, autoProceed = true), 3))
    assertTrue(proceeds(flow(limit = 3, autoProceed = true), 4))
  }

  @Test
  fun screenStaysWhenTheFlowDoesNotAutoProceed() {
    // Reaching the limit is not enough when autoProceedOnMaxScan is false.
    assertFalse(proceeds(flow(limit = 3, autoProceed = false), 3))
  }
}
