/*
 * Describes one snapshot of the delivery receipt-check screen as an immutable value; a UI
 * presumably renders it whole. The defaults, with isLoading true, nothing else set and an empty
 * photo list, make up the loading state. The nested types hold the optional error banner and the
 * footer buttons.
 */
package com.instacart.shopper.receipt_check.delivery

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.receipt_check.ReceiptCheckStep

/**
 * sheetDelegate is typed Nothing?, so it can only ever hold null. receiptCamera falls back to
 * FALLBACK_REGULAR_CAMERA unless another camera is set.
 */
data class ReceiptCheckUiState(
  val isLoading: Boolean = true,
  val title: TextSpec? = null,
  val multiBatchProgress: ProgressIndicatorSpec? = null,
  val instructions: DsRowSpec? = null,
  val footer: FooterState? = null,
  val sheetDelegate: Nothing? = null,
  val photos: List<ReceiptRecognizerScan> = emptyList(),
  val navigationIconSpec: NavigationIconSpec = NavigationIconSpec.close(),
  val receiptId: String? = null,
  val bagCount: Int? = null,
  val receiptValidationErrorBanner: TopBannerState? = null,
  val receiptCamera: ReceiptCamera = ReceiptCamera.FALLBACK_REGULAR_CAMERA,
  val currentStep: ReceiptCheckStep? = null,
) {

  /**
   * icon and backgroundColor have no defaults, so callers must pass them, even when the value is
   * null.
   */
  @Immutable
  data class TopBannerState(
    val message: AttributedTextSpec,
    val icon: Icons?,
    val backgroundColor: DesignColor?,
  )

  /**
   * Both buttons default to null, so FooterState() carries neither an action nor a next button.
   */
  @Immutable
  data class FooterState(
    val actionButton: ButtonSpec? = null,
    val nextButton: ButtonSpec? = null,
  )

}
