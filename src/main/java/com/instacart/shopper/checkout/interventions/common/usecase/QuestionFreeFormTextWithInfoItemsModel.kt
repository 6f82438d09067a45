/*
 * Screen model for a free-form text question: optional styled title, subtitle and learn-more link,
 * icon rows and an input hint.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.composite_text.CompositeTextSpec

data class QuestionFreeFormTextWithInfoItemsModel(
    val reasonTypeId: String,
    val title: CompositeTextSpec?,
    val subtitle: CompositeTextSpec?,
    val rows: List<IconRowModel>,
    val learnMoreLink: CompositeTextSpec?,
    val hint: String?
)
