/*
 * RxJava map step that turns a REST HistoricalSummary into SummaryDetailContent. It first rebuilds
 * the summary as the service's OrderDetails, so the same transformer as the end-of-day path can
 * render it. Orders and metrics are copied field by field. A missing logo URL becomes an empty
 * string, and an absent subtitle or subvalue stays null.
 */
package com.instacart.shopper.metrics

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.metrics.summary.HistoricalSummary
import com.instacart.shopper.metrics.summary.SummaryContentSpec
import com.instacart.shopper.metrics.summary.SummaryDetailContent
import com.instacart.shopper.metrics.summary.SummaryDetailEvent

import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Metric
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Order
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.OrderDetails

import io.reactivex.rxjava3.functions.Function

/**
 * Holds the repo only to reach its transformerFactory, plus the event callback handed to every
 * transformer it creates.
 */
class MetricsRepoImplGetHistoricalSummary1(
    private val repo: MetricsRepoImpl,
    private val events: (SummaryDetailEvent) -> Unit
) : Function<HistoricalSummary, SummaryDetailContent> {

    override fun apply(summary: HistoricalSummary): SummaryDetailContent {
        // A new transformer for each summary, wired to the caller's events.
        val transformer = repo.transformerFactory.create(events)

        // The specs are the transformed order details, shown collapsed, followed by the footer as
        // emphasized body text; listOfNotNull drops the details spec if transform returns null.
        // Top-bar actions are requested with isEndOfDaySummary set to false.
        val content = SummaryDetailContent(
            title = summary.title,
            specs = listOfNotNull(
                transformer.transform(
                    details = OrderDetails(
                        IDSText(summary.orderDetails.title),
                        summary.orderDetails.orders.map { order ->
                            Order(
                                order.warehouseLogoUrl ?: "",
                                IDSText(order.title),
                                order.metrics.map { metric ->
                                    Metric(
                                        IDSText(metric.title),
                                        IDSText(metric.value),
                                        metric.subtitle1?.let { IDSText(it) },
                                        metric.subvalue1?.let { IDSText(it) },
                                    )
                                }
                            )
                        }
                    ),
                    isExpanded = false
                ),
                SummaryContentSpec.FooterSpec(
                    text = summary.footer.toAttributedTextSpec(
                        style = TextStyleSpec.BodyEmphasized
                    )
                )
            ),
            topBarActionsSpec = transformer.topBarActionSpec(isEndOfDaySummary = false)
        )

        return content
    }
}
