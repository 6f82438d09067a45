/*
 * Outcomes of handling events: ScreenLoad carries loaded UiState content, and Error carries a
 * throwable that may be null.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.shopper.mvi.MviResult

sealed class ConsentSdksResult : MviResult() {

  data class ScreenLoad(
    val content: UiState.Content,
  ) : ConsentSdksResult()

  data class Error(
    val throwable: Throwable?,
  ) : ConsentSdksResult()
}
