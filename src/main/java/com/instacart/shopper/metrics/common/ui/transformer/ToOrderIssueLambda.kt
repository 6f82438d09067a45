/*
 * Fills an order issue's content row when its builder runs: the info_label, converted through the
 * transformer's idsTransformer, becomes a rich leading label.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrderIssue

internal class ToOrderIssueLambda(
  private val orderIssue: OrderIssue,
  private val impl: MetricsUiTransformerImpl,
  ) : (ContentRowSpecBuilder) -> Unit {
  override fun invoke(builder: ContentRowSpecBuilder) {
    // If info_label is missing or cannot be converted, the builder is left untouched and the row
    // has no leading label.
    orderIssue.info_label
        ?.let { impl.idsTransformer.attributedText(it, null) }
        ?.let { infoText ->
          val content = AttributedTextSpec(infoText)
          builder.leading {
            label = richLabel { text = content }
          }
        }
  }
}
