/*
 * Converts earnings line-item groups into Epoxy models and into the row specs that the Compose
 * path also uses. The public toRows adds spacer models around each group and passes each group's
 * items to the internal toRows, which builds one EarningsReceiptRow per item from toItemSpec.
 * toItemSpec copies an API line item into an EarningsRowSpec and maps its style through
 * receiptRowAppearance, which logs any style it does not handle and falls back. The deprecated
 * overload turns separate deep-link and tooltip callbacks into one RlsAction listener.
 */
package com.instacart.shopper.rls

import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.EpoxyController
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_rlspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * DeepLink and Tooltip actions go to the separate callbacks, InlineHtmlLink actions are dropped,
 * and the id prefix is always empty.
 */
@Deprecated("")
fun List<List<ISEarningsLineItem>>.toRows(
    divider: Boolean = false,
    controller: EpoxyController,
    deeplinkLauncher: (String) -> Unit,
    tooltipListener: (String) -> Unit = {},
) {
    toRows(
        id = "",
        divider = divider,
        controller = controller,
        rlsActionListener = { action ->
            when(action) {
                is RlsAction.DeepLink -> deeplinkLauncher(action.link)
                is RlsAction.Tooltip -> tooltipListener(action.title)
                is RlsAction.InlineHtmlLink -> {
                    // Ignored
                }
            }
        }
    )
}

/**
 * Model ids are built from id plus group and row indexes, and Epoxy needs ids to be unique within
 * a controller, so calling this more than once on one controller needs distinct id values.
 */
fun List<List<ISEarningsLineItem>>.toRows(
    id: String = "",
    divider: Boolean = false,
    controller: EpoxyController,
    rlsActionListener: ((RlsAction) -> Unit)? = null
) {

    if (divider) {
        // With divider, only the first group gets a space above. Each later group is set off by a
        // 16dp blank model, and the last group ends with an 8dp space.
        forEachIndexed { groupIndex, group ->
            if (groupIndex == 0) {
                addSpace("$id-space-above-$groupIndex", controller)
            }
            group.toRows(groupIndex, controller, id, rlsActionListener)
            if (groupIndex == lastIndex) {
                addSpace("$id-space-below-$groupIndex", controller)
            } else {
                // This separator is a 16dp blank model keyed with "-divider-below-" plus the group
                // index.
                ComposeEpoxyModel(Unit, false) { Space(16.dp) }
                    .id("$id-divider-below-$groupIndex")
                    .addTo(controller)
            }
        }
    } else {
        // Without divider, each group sits between its own 8dp spaces, so two adjacent groups end
        // up 16dp apart.
        forEachIndexed { groupIndex, group ->
            addSpace("$id-space-above-$groupIndex", controller)
            group.toRows(groupIndex, controller, id, rlsActionListener)
            addSpace("$id-space-below-$groupIndex", controller)
        }
    }
}

internal fun List<ISEarningsLineItem>.toRows(
    groupIndex: Int,
    controller: EpoxyController,
    id: String,
    rlsActionListener: ((RlsAction) -> Unit)?
) {
    // Row ids take the form prefix-group-row; e.g. id "pay", group 1 and the third item give
    // "pay-1-2".
    forEachIndexed { index, rowItem ->
        EarningsReceiptRow(rowItem.toItemSpec())
            .also { it.rlsActionListener = rlsActionListener }
            .id("$id-$groupIndex-$index")
            .let { controller.add(it) }
    }
}

fun addSpace(
    id: String,
    controller: EpoxyController
) {
    ComposeEpoxyModel(id, false) {
        Space(8.dp)
    }.id(id).addTo(controller)
}

/**
 * Fields are copied one to one. A null tooltip yields a null tooltip, and a tooltip with a null
 * action yields one without an action.
 */
internal fun ISEarningsLineItem.toItemSpec(): EarningsRowSpec {
    return EarningsRowSpec(
        text = name,
        value = value,
        originalValue = originalValue,
        style = receiptRowAppearance(style),
        tooltipUrl = tooltipUrl,
        tooltip = tooltip?.let {
            ReceiptRowTooltip(
                title = it.title,
                text = it.text,
                closeButtonText = it.closeButtonText,
                action = it.action?.let { action ->
                    ReceiptRowTooltip.Action(
                        title = action.title,
                        url = action.url
                    )
                }
            )
        }
    )
}

internal fun receiptRowAppearance(style: ISEarningsLineItem.ISEarningsLineItemStyle) : RlsRowAppearance
{
    return when (style)
    {
        ISEarningsLineItem.ISEarningsLineItemStyle.REGULAR -> RlsRowAppearance.Regular()
        ISEarningsLineItem.ISEarningsLineItemStyle.TOTAL -> RlsRowAppearance.Total()
        ISEarningsLineItem.ISEarningsLineItemStyle.PENDING -> RlsRowAppearance.Pending()
        ISEarningsLineItem.ISEarningsLineItemStyle.SUBHEADER -> RlsRowAppearance.SubHeader()
        ISEarningsLineItem.ISEarningsLineItemStyle.CHILD -> RlsRowAppearance.Child()
        ISEarningsLineItem.ISEarningsLineItemStyle.CHILD_2_HTML -> RlsRowAppearance.Child2Html()
        else -> {
            // For an unhandled style, the team's logger is used when a code owner is set and
            // TimberLogger otherwise; the !! throws if that team has no entry in
            // teamTimberLoggers.
            val team = Codeowner_sharedshopper_earnings_rlspublic.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.a("Unsupported Receipt Row Style: $style")
            // The row still renders, using Fallback appearance instead of failing.
            RlsRowAppearance.Fallback()
        }
    }
}
