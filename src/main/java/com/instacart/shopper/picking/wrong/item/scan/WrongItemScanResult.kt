package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.mvi.MviResult

/**
 * Load defaults every field, so a bare Load() gives a hidden footer, an unclickable non-PLU tile,
 * a default UiState and a null batchRank. Error accepts a null throwable.
 */
sealed class WrongItemScanResult : MviResult() {

  /**
   * Emitted on successful screen load.
   *
   * @param batchRank User batch position in multi-batch view
   * @param footerButton Current footer button state
   * @param canClickItem If Item Tile is clickable
   * @param isPluItem If the item is a PLU item
   * @param uiState Current UI state, see [WrongItemScanState.UiState]
   */
  data class Load(
      val batchRank: Int? = null,
      val footerButton: FooterButton = FooterButton.HIDDEN,
      val canClickItem: Boolean = false,
      val isPluItem: Boolean = false,
      val uiState: WrongItemScanState.UiState = WrongItemScanState.UiState()
  ) : WrongItemScanResult()

  /**
   * Error occurred on screen.
   *
   * @param throwable Error that occurred.
   */
  data class Error(
      val throwable: Throwable?,
  ) : WrongItemScanResult()

  /**
   * Handle effect that is not related to state.
   *
   * @param effect Effect to be handled
   */
  data class Effect(
      val effect: WrongItemScanEffect,
  ) : WrongItemScanResult()
}
