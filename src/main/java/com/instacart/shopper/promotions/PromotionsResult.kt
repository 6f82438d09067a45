/*
 * Closed set of MviResult outcomes for the promotions screen: a loaded Promotions, a change to one
 * section's expanded flag, a navigation effect, and nullable alert and error specs.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.mvi.MviResult

sealed class PromotionsResult : MviResult() {
    data class ScreenLoad(val promotions: Promotions): PromotionsResult()
    data class ToggleSectionExpanded(val sectionKey: Any, val isExpanded: Boolean): PromotionsResult() {
        /**
         * Hashes from both fields, with isExpanded weighted by 31, so it agrees with the generated
         * equals, which compares both properties.
         */
        override fun hashCode(): Int = isExpanded.hashCode() * 31 + sectionKey.hashCode()

        override fun toString(): String = "ToggleSectionExpanded(isExpanded=$isExpanded, sectionKey=$sectionKey)"
    }
    data class EffectResult(val effect: PromotionsEffect.Navigate): PromotionsResult()
    data class Alert(val alertSpec: AlertSpec?): PromotionsResult()
    data class Error(val errorContentSpec: ErrorContentSpec?): PromotionsResult()
}
