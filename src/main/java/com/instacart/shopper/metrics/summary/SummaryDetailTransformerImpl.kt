/*
 * Turns a DailySummary proto into SummaryDetailContent: a title, an ordered list of section specs
 * and a top-bar help action. Each optional proto section becomes one spec or is left null, and
 * nulls are filtered out before the list is returned. Proto text goes through idsTransformer to
 * become display text, while taps are only reported through the events callback. Order details are
 * built by a second transform overload, which can also be called on its own with its own
 * isExpanded flag.
 */
package com.instacart.shopper.metrics.summary

import coil.transform.CircleCropTransformation
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.textSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.metrics.composable.CompletedOrderSpec
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.OrderDetails
import com.instacart.shopper.metrics.composable.BadgeSpec as MetricsBadgeSpec

/**
 * Holds no state of its own beyond the two constructor values, so repeated transform calls on the
 * same input build equal specs, apart from new click lambdas.
 */
class SummaryDetailTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val events: (SummaryDetailEvent) -> Unit
) {

    /**
     * The click lambda captures isEndOfDaySummary, so the help screen is chosen when the spec is
     * built, not when it is tapped. The tap only emits a Navigate event carrying the screen's name
     * and grouping, and the second icon slot stays empty.
     */
    fun topBarActionSpec(isEndOfDaySummary: Boolean): NavigationActionsSpec.Icons {
        return NavigationActionsSpec.Icons(
            icon1 = IconButtonSpec.Button(
                icon = Icons.Help,
                onClick = IconButtonSpec.ClickOption.OnClick(
                    onClick = {
                        val screen = if (isEndOfDaySummary) {
                            ISHelpCenterScreen.Metrics.EndOfDaySummary("eod_summary")
                        } else {
                            ISHelpCenterScreen.Metrics.HistoricalSummaryDetail("historical_summary")
                        }
                        events(
                            SummaryDetailEvent.Navigate(
                                Route.HelpCenter.Screen(screen.screenName, screen.grouping)
                            )
                        )
                    },
                ),
                contentDescription = "".toTextSpec()
            ),
            icon2 = null
        )
    }

    fun transform(
        summary: DailySummary,
    ): SummaryDetailContent {
        // A missing title or title text becomes an empty string, so SummaryDetailContent always
        // gets a non-null title.
        val title = summary.title?.text.orEmpty()

        // Each nested let leaves a slot null when its proto field is absent, so a partial earnings
        // message still yields a row.
        val earningsSpec = summary.earnings?.let { earnings ->
            ContentRowSpec {
                leading {
                    label = richLabel { text = earnings.text?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) } }
                    label2 = earnings.subtext?.let { richLabel { text = idsTransformer.textSpec(it) } }
                    // Resolving the icon takes two steps: a missing proto icon or a null slot from
                    // iconSlot both leave option unset.
                    option = earnings.icon?.let { idsTransformer.iconSlot(it) }?.let { icon(it) {} }
                }

            }.let { SummaryContentSpec.EarningsSpec(it) }
        }

        // Same row shape as earnings, but without a subtext label.
        val totalOrdersSpec = summary.total_orders?.let { totalOrders ->
            ContentRowSpec {
                leading {
                    label = richLabel { text = totalOrders.text?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) } }
                    option = totalOrders.icon?.let { idsTransformer.iconSlot(it) }?.let { icon(it) {} }
                }

            }.let { SummaryContentSpec.TotalOrdersSpec(it) }
        }

        val feedbackSpec = summary.feedback?.let { feedback ->
            SummaryContentSpec.FeedbackSpec(

                title = feedback.title?.let { title ->
                    ContentRowSpec {
                        leading {
                            label = richLabel { text = idsTransformer.textSpec(title) }
                        }
                    }
                },

                comments = feedback.comments.map { comment ->
                    ContentRowSpec {
                        leading {
                            // Unlike the earnings label, a missing comment text becomes empty
                            // attributed text via orEmpty instead of null.
                            label = richLabel { text = comment.text?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) }.orEmpty() }
                            option = comment.icon?.let { idsTransformer.iconSlot(it) }?.let { icon(it) {} }
                        }

                    }
                },

                badges = feedback.badges.map { badge ->
                    val count = badge.count?.text?.toIntOrNull() ?: 0
                    // The count comes from parsing badge text: "3" gives Counter(3), while a
                    // missing count, "0" or non-numeric text falls back to 0 and the badge is
                    // shown without a counter.
                    MetricsBadgeSpec(
                        badge.text?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) }.orEmpty(),
                        NetworkImage(
                            badge.image_url,
                            null,
                            ItemPlaceholderSpec()
                        ),
                        if (count > 0) {
                            BadgeSpec.Counter(count)
                        } else {
                            null
                        }
                    )
                }
            )
        }

        // Within a daily summary, order details are always built expanded, so their divider is
        // shown.
        val orderDetailsSpec = summary.order_details
            ?.let { transform(it, isExpanded = true) }


        val footerSpec = summary.footer?.let { footer ->
            SummaryContentSpec.FooterSpec(
                text = AttributedTextSpec(idsTransformer.attributedText(footer, null))
            )
        }

        // The list order sets the display order: earnings, total orders, feedback, order details,
        // then footer. Absent sections are dropped, so the list may be empty. This path always
        // uses the end-of-day help screen.
        return SummaryDetailContent(
            title = title,
            specs = listOf(
                earningsSpec,
                totalOrdersSpec,
                feedbackSpec,
                orderDetailsSpec,
                footerSpec,
            ).filterNotNull(),
            topBarActionsSpec = topBarActionSpec(isEndOfDaySummary = true)
        )
    }

    /**
     * Builds an optional header row and one CompletedOrderSpec per order, keeping proto order.
     * isExpanded only sets showDivider.
     */
    fun transform(
        details: OrderDetails,
        isExpanded: Boolean,
    ): SummaryContentSpec.OrderDetailsSpec {
        val title = details.title?.let { title ->
            ContentRowSpec {
                leading {
                    label = richLabel { text = idsTransformer.textSpec(title) }
                }
            }
        }
        val orders = details.orders.map { completedOrder ->
            CompletedOrderSpec(
                warehouseSpec = CompletedOrderSpec.WarehouseSpec(
                    rowSpec = ContentRowSpec {
                        leading {
                            // A missing order title leaves the warehouse row label null, while the
                            // logo falls back to the store placeholder and is circle-cropped.
                            label = richLabel { text = completedOrder.title?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) } }
                        }
                    }, logo = NetworkImage(
                        completedOrder.warehouse_logo_url,
                        null,
                        StorePlaceholderSpec(),
                        transformations = listOf(CircleCropTransformation())
                    ),
                ),
                orderMetricsSpec = completedOrder.metrics.map { metric ->
                    ContentRowSpec {
                        // Each metric becomes one row with title and subtitle on the leading side,
                        // paired with value and subvalue on the trailing side. Any absent part
                        // leaves its label null.
                        leading {
                            label = richLabel { text = metric.title?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) } }
                            label2 = metric.subtitle1?.let { richLabel { text = idsTransformer.textSpec(it) } }
                        }
                        trailing {
                            label = richLabel { text = metric.value_?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) } }
                            label2 = metric.subvalue1?.let { richLabel { text = idsTransformer.textSpec(it) } }
                        }
                    }
                }
            )
        }

        // Every order is mapped even when the title is absent, so an OrderDetails with no orders
        // yields a spec with an empty list.
        return SummaryContentSpec.OrderDetailsSpec(
            title = title,
            showDivider = isExpanded,
            completedOrders = orders
        )
    }
}
