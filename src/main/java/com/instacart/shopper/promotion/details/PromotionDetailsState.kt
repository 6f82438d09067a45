/*
 * Holds immutable screen state. The defaults mean loading, with no details, error or alert shown.
 */
package com.instacart.shopper.promotion.details

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class PromotionDetailsState(
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val promotionDetails: PromotionDetails? = null,
    val alertSpec: AlertSpec? = null,
)
