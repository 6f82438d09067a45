/*
 * Holds one radio-button question: an optional title and subtitle, and its answer options in list
 * order.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.composite_text.CompositeTextSpec

internal data class QuestionRadioButtonGroupModel(
    val title: CompositeTextSpec?,
    val subtitle: CompositeTextSpec?,
    val options: ArrayList<QuestionRadioButtonItemModel>,
)
