/*
 * Results the promotion details MVI flow can emit: loaded details, a navigation effect, or an
 * error or alert. Each kind wraps exactly one payload.
 */
package com.instacart.shopper.promotion.details

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.mvi.MviResult

sealed class PromotionDetailsResult : MviResult() {

    data class ScreenLoad(
        val promotionDetails: PromotionDetails,
    ) : PromotionDetailsResult()

    data class EffectResult(
        val effect: PromotionDetailsEffect.Navigate,
    ) : PromotionDetailsResult()

    /**
     * The spec is nullable, so an Error result may carry no error content at all.
     */
    data class Error(
        val errorContentSpec: ErrorContentSpec?,
    ) : PromotionDetailsResult()

    data class Alert(
        val alertSpec: AlertSpec?,
    ) : PromotionDetailsResult()
}
