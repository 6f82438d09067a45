/*
 * Converts picking RPC payloads (item rows, warning messages, footers and confirmation sheets)
 * into the app's own data types through independent extension functions that share no state.
 * Unknown enum values never fail the conversion: an unknown badge color becomes null, and an
 * unknown button style becomes the secondary style, each with a warning logged. An unknown button
 * action maps to the continue-unfound-flow action without logging. The team logger is used when a
 * code owner is set, otherwise the default logger.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ButtonStyle
import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.data.orderitem.IDSIconEntity
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PickingItemRowBadgePresentation
import com.instacart.shopper.data.orderitem.PickingItemRowView
import com.instacart.shopper.data.orderitem.PickingItemWarningMessage
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ButtonAction
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo
import com.instacart.shopper.data.orderitem.ButtonAction as MobileButtonAction
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow as RpcPickingItemRow
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemWarningMessage as RpcPickingItemWarningMessage

fun RpcPickingItemRow.toMobileType(): PickingItemRow {
    // Both item and view must be present; either one missing throws a NullPointerException instead
    // of returning a partial row.
    val item = this.item!!.toISItem()
    val view = this.view!!.run {
        // Badge order is kept; one warning is logged per unknown badge, so three unknown colors
        // give three warnings.
        val badgePresentations = badges.map { badge ->
            val color = if (badge.badge_color != IDSColor.IDS_COLOR_UNKNOWN) {
                badge.badge_color
            } else {
                // Team logger when a code owner is set, otherwise the default logger
                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                // The `!!` throws if the logger map has no entry for the set team.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("UnfoundFlow BadgeColor == unknown. Setting color to null")
                null
            }
            PickingItemRowBadgePresentation(badge.label, color)
        }
        PickingItemRowView(
            title = this.title,
            imageUrl = this.image_url,
            label = this.label,
            pickToLightEnabled = this.pick_to_light_enabled,
            emphasizedWords = this.emphasized_words,
            badges = badgePresentations,
            batchRank = identifier,
        )
    }
    return PickingItemRow(item, view)
}

fun RpcPickingItemWarningMessage.toMobileType(): PickingItemWarningMessage? {
    // A message with no text, or text whose inner string is null, yields null rather than an empty
    // warning.
    val text = text?.text ?: return null
    val icon = icon
    return PickingItemWarningMessage(
        text,
        icon?.let { IDSIconEntity(it.icon, it.tint) },
        backgroundColor = this.background_color
    )
}

fun ViewFooter.toMobileType(): Button {
    val title = button_title
    val style = when (this.button_style) {
        ViewFooter.ButtonStyle.BUTTON_STYLE_PRIMARY -> ButtonStyle.PRIMARY_BUTTON
        ViewFooter.ButtonStyle.BUTTON_STYLE_SECONDARY -> ButtonStyle.SECONDARY_BUTTON
        // Logs and then picks the secondary style so the footer still shows a button.
        ViewFooter.ButtonStyle.BUTTON_STYLE_UNKNOWN -> {
            // Team logger when a code owner is set, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("UnfoundFlow ButtonStyle == unknown. Fallback to secondary button style")
            ButtonStyle.SECONDARY_BUTTON
        }
    }
    val action = when (this.footer_action) {
        ButtonAction.BUTTON_ACTION_REFUND -> MobileButtonAction.REFUND
        ButtonAction.BUTTON_ACTION_BACK -> MobileButtonAction.BACK
        ButtonAction.BUTTON_ACTION_CONTINUE_UNFOUND_FLOW -> MobileButtonAction.CONTINUE_UNFOUND_FLOW
        ButtonAction.BUTTON_ACTION_FORCE_MARK_FLOW -> MobileButtonAction.FORCE_MARK_FLOW
        // Unlike the style, an unknown action falls back without logging.
        ButtonAction.BUTTON_ACTION_UNKNOWN -> MobileButtonAction.CONTINUE_UNFOUND_FLOW
    }

    return Button(title, style, action, analytics_event_name)
}

/**
 * The title prefers plain_title over title. compositeTitle stays null when composite_title is
 * absent, and a null placeholderMapper is handed on unchanged.
 */
fun IDSConfirmationSheet.toMobileType(
    placeholderMapper: ((PlaceholderInfo) -> PlaceholderEntity)?
) = ConfirmationSheet(
    title = plain_title ?: title,
    compositeTitle = composite_title?.toCompositeTextParts(placeholderMapper),
    description = description,
    primaryButtonTitle = primary_button_title,
    secondaryButtonTitle = secondary_button_title,
    isPrimaryButtonDetrimental = is_primary_button_detrimental,
)
