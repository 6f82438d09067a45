/*
 * Closed set of MVI results for batch info: section toggles by index, navigation effects, order
 * item pill clicks, loaded batch info and error content.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.mvi.MviResult

internal sealed class BatchInfoResult : MviResult() {

    data class ToggleSection(val index: Int) : BatchInfoResult()

    data class Effect(val effect: BatchInfoEffect.Navigate) : BatchInfoResult()

    data class OrderItemPillClicked(val key: Any) : BatchInfoResult()

    data class LoadScreen(val batchInfo: BatchInfo) : BatchInfoResult()

    /**
     * The spec is nullable, so this result can carry no error as well as an error.
     */
    data class ErrorContentResult(
        val errorContentSpec: ErrorContentSpec?
    ) : BatchInfoResult()
}
