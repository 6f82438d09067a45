/*
 * Accepts a translation icon click with its state, id and message type, and returns Unit without
 * using any of them.
 */
package com.instacart.shopper.batch.details.usecase

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

/**
 * Records nothing.
 */
class NoOpBatchDetailsAnalytics {
    fun translationIconClicked(translatedTextState: TranslatedTextSpec.State, id: Long, msgType: TranslationMsgType) = Unit
}
