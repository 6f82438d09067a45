package com.instacart.shopper.promotions.common.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Hands the promotion task preview its sample task.
 */
class PreviewPromotionTaskSpecProvider : PreviewParameterProvider<PromotionTaskSpec> {
    override val values: Sequence<PromotionTaskSpec> = sequenceOf(previewPromotionTaskSpec)
}
