/*
 * Outcomes of handling events: loaded details, an alert, a wrapped effect, or a translation click.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviResult

sealed class BatchDetailsResult : MviResult() {

    /**
     * Not a data class, so equality is by identity rather than content.
     */
    class GetBatchDetailsResult(
        val batchDetails: BatchDetails
    ) : BatchDetailsResult()

    /**
     * Nullable, so a result can carry no alert.
     */
    data class AlertSpecResult(
        val alertSpec: AlertSpec?
    ) : BatchDetailsResult()

    data class EffectResult(
        val effect: BatchDetailsEffect
    ) : BatchDetailsResult()

    data class TranslationTextClicked(
        val spec: TranslatedTextSpec
    ) : BatchDetailsResult()
}
