package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.mvi.MviEvent

/**
 * Every event is a payload-free singleton, so a handler must take any data it needs, such as ids,
 * from the route or state.
 */
sealed class WrongItemScanEvent : MviEvent() {

  /**
   * Screen was loaded.
   */
  object ScreenLoad : WrongItemScanEvent()

  /**
   * Dismiss the currently shown error.
   */
  object DismissError : WrongItemScanEvent()

  /**
   * User pressed the make replacement button.
   */
  object MakeReplacementButtonClick : WrongItemScanEvent()

  /**
   * User wants to scan a different item.
   */
  object ScanDifferentItemClick : WrongItemScanEvent()

  /**
   * User wants to refund the item.
   */
  object RefundButtonClick : WrongItemScanEvent()

  /**
   * User click ForceMark button.
   */
  object ForcemarkClicked : WrongItemScanEvent()

  /**
   * User photo was taken for ForceMark flow.
   */
  object ForcemarkPhotoTaken : WrongItemScanEvent()
}
