/*
 * Turns the ordered map of transaction list items into Epoxy models built from Compose
 * design-system rows, and sends user taps as Event values through an RxJava Consumer. Each item
 * becomes a header row. An expanded item then adds its receipt rows, or two loading placeholders,
 * plus its text footers, and every item ends with a divider. Collapsed rows expand and request
 * detail on tap, expanded rows collapse on tap, and footers with a link start an invoice download.
 * Every model gets an id derived from the item id, so the ids within the controller stay distinct.
 */
package com.instacart.shopper.earnings.transactions

import android.content.res.Resources
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.design.compose.molecules.specs.row.trailing.trailing
import com.instacart.shopper.earnings.cashout.R
import com.instacart.shopper.earnings.transactions.model.ISTransactionHistoryListItem
import com.instacart.shopper.earnings.transactions.model.statusVal
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.Count
import com.instacart.shopper.ids.epoxy.models.DsLoadingRowEpoxyModel
import com.instacart.shopper.rls.RlsAction
import com.instacart.shopper.rls.toRows
import com.telvaren.coreui.extensions.toColorSpec
import io.reactivex.rxjava3.functions.Consumer
import java.util.LinkedHashMap

/**
 * Function value that builds a gray single-label row spec. Each call creates a new RowBuilder, and
 * TransactionHistoryTitle uses it for section titles.
 */
val textConfiguration: (text: String) -> DsRowSpec = { text ->
    RowBuilder(BodyMedium1TransactionHistory, BodyMedium1TransactionHistory).run {
        leading(label(text, color = ColorSpec.SystemGrayscale60))
        build("")
    }
}

/**
 * Declared as a getter, so each read copies the Title style again with the gray color.
 */
private val BodyMedium1TransactionHistory: TextStyleSpec
    get() = TextStyleSpec.Title.copy(ColorSpec.SystemGrayscale60)

@Composable
private fun Footer(
    text: String,
    textColor: ColorSpec,
    onClick: (() -> Unit)?
) {
    // The clickable leading option is added only when onClick is given; with null the label is
    // plain text.
    DsRow(
        spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
            leading(
                label(text, color = textColor),
                onClick?.let { DsRowSpec.LeadingOption.Clickable(onClick = it) }
            )
            build("")
        }
    )
}

internal fun TransactionHistoryEpoxyController.buildItems(
    resources: Resources,
    items: LinkedHashMap<Long, ISTransactionHistoryListItem>,
    consumer: Consumer<Event>,
    hasLoadingDetails: Boolean,
) {
    // Iterates in the map's insertion order, so rows appear in the order the items were put into
    // the map.
    items.values.forEach { item ->
        if (item.isExpanded) {
            // Expanded header: the tap lambda is remembered per item and consumer and sends
            // CollapseTransaction. If statusVal() is null, the tap does nothing.
            val expandedContent = ComposeEpoxyModel(item, false) {
                DsRow(
                    modifier = Modifier.testTag(item.id.toString()),
                    spec = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).run {
                        leading(
                            item.date,
                            item.destination ?: "",
                            DsRowSpec.LeadingOption.Clickable(remember(item, consumer) {
                                {
                                    item.statusVal()?.let {
                                        consumer.accept(Event.CollapseTransaction(item.id, it))
                                    }
                                }
                            })
                        )
                        // Shows the amount, the cashout label only for instant payouts, and an up
                        // chevron.
                        trailing(
                            item.amount,
                            if (item.isInstantPayout) resources.getString(R.string.cashout_label) else "",
                            DsRowSpec.TrailingOption.Icon(Icons.ChevronUp.customize(tint = ColorSpec.SystemGrayscale30), null)
                        )
                        build("")
                    }
                )
            }
            // The header uses the bare item id. Every other model for this item adds a prefix or
            // suffix, so no two ids collide.
            expandedContent.id(item.id.toString())
            add(expandedContent)

            val receiptLineItems = item.receiptLineItems
            if (receiptLineItems != null) {
                // Receipt rows get ids based on the item id. Deep-link and tooltip actions become
                // events, and inline HTML links are ignored.
                receiptLineItems.toRows(id = item.id.toString(), controller = this) { action ->
                    when (action) {
                        is RlsAction.DeepLink -> consumer.accept(Event.LaunchDeepLink(action.link))
                        is RlsAction.Tooltip -> consumer.accept(
                            Event.LaunchTooltip(
                                action.title
                            )
                        )
                        is RlsAction.InlineHtmlLink -> {}
                    }
                }
            } else {
                // Without receipt items, two loading rows are shown instead. Their different
                // suffixes keep the two ids apart.
                add(
                    DsLoadingRowEpoxyModel(
                        count = Count.Double
                    ).id(item.id.toString(), "loading-1")
                )
                add(
                    DsLoadingRowEpoxyModel(
                        count = Count.Single
                    ).id(item.id.toString(), "loading-2")
                )
            }

            // Footers without text are skipped, but index counts all footers. For footers [no
            // text, text] on item 42, the shown footer gets the id 42-footer-1.
            item.footers.forEachIndexed { index, footer ->
                footer.text?.let { text ->
                    val transactionId = item.id
                    val footerContent = ComposeEpoxyModel(text, false) {
                        // The text color falls back to BrandPrimaryRegular when the footer has
                        // none.
                        Footer(
                            text = text.text,
                            textColor = text.color?.toColorSpec() ?: ColorSpec.BrandPrimaryRegular,
                            // A footer with a click target starts the invoice download
                            onClick = footer.onClick?.let { url ->
                                remember(consumer, transactionId, url) {
                                    { consumer.accept(Event.InvoiceDownload.OnClick(transactionId, url)) }
                                }
                            }
                        )
                    }
                    footerContent.id("$transactionId-footer-$index")
                    add(footerContent)
                }
            }
        } else {
            // Collapsed header: the tap lambda is also keyed on hasLoadingDetails. A change of
            // that flag therefore rebuilds the lambda, and the check inside sees the current value
            // rather than an old capture.
            val collapsedContent = ComposeEpoxyModel(item, false) {
                DsRow(
                    modifier = Modifier.testTag(item.id.toString()),
                    spec = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).run {
                        leading(
                            item.date,
                            item.destination ?: "",
                            DsRowSpec.LeadingOption.Clickable(remember(hasLoadingDetails, item, consumer) {
                                {
                                    // Taps are ignored while transaction details are still loading
                                    if (!hasLoadingDetails) {
                                        // Sends ExpandTransaction first, then
                                        // LoadTransactionDetail with the full item, then
                                        // TrackExpandTransaction. A null statusVal() sends none of
                                        // them.
                                        item.statusVal()?.let {
                                            consumer.accept(Event.ExpandTransaction(item.id, it))
                                            consumer.accept(Event.LoadTransactionDetail(item, it))
                                            consumer.accept(
                                                Event.TrackExpandTransaction(
                                                    item.id,
                                                    it,
                                                    item.isInstantPayout
                                                )
                                            )
                                        }
                                    }
                                }
                            })
                        )
                        // Same trailing layout as the expanded row, but with a down chevron.
                        trailing(
                            item.amount,
                            if (item.isInstantPayout) resources.getString(R.string.cashout_label) else "",
                            DsRowSpec.TrailingOption.Icon(Icons.ChevronDown.customize(tint = ColorSpec.SystemGrayscale30), null)
                        )
                        build("")
                    }
                )
            }
            collapsedContent.id(item.id.toString())
            add(collapsedContent)
        }
        // Each item ends with a divider, expanded or not, keyed as divider-<id> so it stays apart
        // from the header's bare id.
        val divider = ComposeEpoxyModel(item.id, false) {
            Divider()
        }
        divider.id("divider-${item.id}")
        add(divider)
    }
}

/**
 * Title row of one transaction status group, drawn from the gray label row spec above.
 */
@Composable
internal fun TransactionHistoryTitle(text: String) {
    // Builds the spec anew on each composition through textConfiguration.
    DsRow(spec = textConfiguration(text))
}

// Divider rendered between transaction history sections; the Long is the item id.
internal val transactionHistorySectionDivider: @Composable (Long) -> Unit = {
  SectionDivider()
}
