/*
 * Checks three click-handler objects of the bin-scan sheets; each turns one click into one
 * ScanBinEvent passed to the function it was given. Confirm sends only the scanned bin id and cart
 * position from the confirmation, the instructions toggle passes on its expanded flag, and
 * dismissing the wrong-bin sheet sends DismissSheet.
 */
package com.instacart.shopper.scanbin

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanBinSheetClicksTest {

  @Test
  fun confirmingSendsTheScannedBinAndCartPositionAndTheToggleKeepsTheFlag() {
    val sent = mutableListOf<ScanBinEvent>()
    val confirmation = BinScanSheet.Confirmation(
      scannedBinId = "bin-7",
      customerFirstName = "Ana",
      scannedCartPosition = "3",
      hasAvailableBins = true,
    )

    // sent::add collects the events in the order the handlers are invoked.
    ConfirmSheetConfirm(sent::add, confirmation).invoke()
    InstructionsToggle(sent::add).invoke(false)
    WrongBinSheetDismiss(sent::add).invoke()

    assertEquals(
      listOf(
        ScanBinEvent.ConfirmBinAssignment(binId = "bin-7", cartPosition = "3"),
        ScanBinEvent.ToggleInstructions(expanded = false),
        ScanBinEvent.DismissSheet,
      ),
      sent,
    )
  }
}
