/*
 * Bundles every section of the batch acceptance sheet into one immutable value. A null section is
 * simply absent. orderItems can never be null and uses OrderItemsConfig.None when there are no
 * items. withScrim and textAlign have no defaults, so every caller must choose them.
 */
package com.instacart.shopper.batch.acceptance.sheet

import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

data class Configuration(
    val eyebrow: EyebrowConfig?,
    val title: RichTextSpec?,
    val subtitle: RichTextSpec?,
    val description: RichTextSpec?,
    val orderItems: OrderItemsConfig,
    val workDescription: RichTextSpec?,
    val primaryAction: PrimaryActionConfig?,
    val secondaryAction: SecondaryActionConfig?,
    val batchAnalytics: BatchAnalyticsConfig?,
    val tags: List<BatchTagSpec>?,
    val toll: Toll?,
    val alertSpec: AlertSpec?,
    val withScrim: Boolean,
    val textAlign: TextAlign,
)
