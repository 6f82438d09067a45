/*
 * Turns an ItemDetailsData into the rows of an item-details screen: location rows, price and
 * weight content rows, action button rows and informational icon rows. The static location builder
 * needs no resources. The instance builders read strings through the abstract res, and some
 * optional text is shown only when shouldDisplayNonEssentialRows allows it, which follows the
 * roulette flag. Subclasses supply the dependencies and buildMiddleDetailsRows, and can call
 * addPriceRow and addVariableItemWeightRow, which append to a list the caller owns. Each builder
 * checks its conditions in a fixed order, and the returned list keeps that order.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.consolidatedInstructionsHtml
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.ext.formatDoubleAsString
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.item.details.ButtonRow
import com.instacart.shopper.picking.item.details.DetailsRow
import com.instacart.shopper.picking.item.details.DisplayItemType
import com.instacart.shopper.picking.item.details.InfoRow
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.ItemDetailsDeliveryData
import com.instacart.shopper.picking.item.details.ItemDetailsEvent
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.item.details.utils.HtmlParser
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.EslFlashState
import com.instacart.shopper.picking.utils.costUnitToDisplayValue
import com.instacart.shopper.picking.utils.detailedDisplaySize
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.picking.digital.scales.R as DigitalScalesR
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.shopping.list.R as ShoppingListR
import com.telvaren.fulfillment_utils.R as FulfillmentR

abstract class ItemRowBuilder {

    companion object {
        @JvmStatic
        fun buildLocationRows(data: ItemDetailsData): List<InfoRow> {
            val displayItem = data.displayItem
            val locationName = displayItem.locationName
            val locationColorHex = displayItem.locationColorHex
            if (locationName != null && locationColorHex != null) {
                return listOf(
                    InfoRow.NfcLocationRow(
                        location = locationName,
                        locationColor = locationColorHex
                    ),
                )
            }

            // The fallback applies only when itemLocationDetails or its itemLocations is null. A
            // present but empty itemLocations list maps to an empty list, so locationName is not
            // used and no rows result.
            val locations = displayItem.itemLocationDetails?.itemLocations?.map { it.locationName }
                ?: listOfNotNull(locationName)

            val names = locations
                .filterNot { it.isBlank() }
                .takeIf { it.isNotEmpty() }
                ?: return emptyList()

            return names
                .mapIndexed { idx, name ->
                    InfoRow.LocationRow(
                        title = name.toTextSpec(),
                        subtitle = when {
                            // Subtitles by position: ["A5", " ", "B2", "C1"] becomes A5 (primary),
                            // B2 (secondary), C1 (no subtitle). A lone name gets no subtitle,
                            // because "primary" needs at least two names.
                            idx == 0 && names.size > 1 -> ResourceText(R.string.item_details_primary_location)
                            idx == 1 -> ResourceText(R.string.item_details_secondary_location)
                            else -> null
                        },
                    )
                }
        }
    }

    abstract val res: Resources
    abstract val currencyUtil: CurrencyUtil
    abstract val htmlParser: HtmlParser
    abstract val idsTransformer: IdsTransformer
    abstract val digitalScaleApi: DigitalScaleApi
    /**
     * Read only through shouldDisplayNonEssentialRows, which hides optional notes when
     * item-details optimizations are on.
     */
    abstract val itemDetailsRoulette: ItemDetailRouletteImpl

    /**
     * Returns a mutable ArrayList, the type that addPriceRow and addVariableItemWeightRow append
     * to.
     */
    abstract fun buildMiddleDetailsRows(
        data: ItemDetailsData,
    ): ArrayList<DetailsRow>

    /**
     * Formats the price with the currencyUtil passed in, not the property, and takes the text from
     * the item's displayPrice extension.
     */
    fun addPriceRow(rows: ArrayList<DetailsRow>, item: ISItem, currencyUtil: CurrencyUtil) {
        // Exact comparison: only a price of exactly 0.0 suppresses the row. Any other value,
        // negative included, adds one.
        if (item.costPricePerUnit == 0.0) return
        rows.add(
            DetailsRow.ContentRow(
                ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = ResourceText(FulfillmentR.string.is_price)
                        }
                    }
                    trailing {
                        label = richLabel {
                            text = item.displayPrice(currencyUtil, res).toTextSpec()
                        }
                    }
                }
            )
        )
    }

    /**
     * Non-variable items add nothing. Replacement items are sized from the display item with this
     * class's detailedDisplaySize; all others use the order item's own extension. A null size adds
     * no row.
     */
    fun addVariableItemWeightRow(rows: ArrayList<DetailsRow>, data: ItemDetailsData) {
        val item = data.displayItem
        if (!item.isVariableItem()) return

        val displaySize =
            if (data.displayItemType.isReplacementItem()) detailedDisplaySize(item)
            else data.orderItem.detailedDisplaySize(res, false, false)

        if (displaySize != null) {
            rows.add(
                DetailsRow.ContentRow(
                    ContentRowSpec {
                        leading {
                            label = richLabel {
                                text = ResourceText(FulfillmentR.string.item_details_weight)
                            }
                        }
                        trailing {
                            label = richLabel {
                                text = displaySize.toTextSpec()
                            }
                        }
                    },
                ),
            )
        }
    }

    /**
     * Buttons are appended in a fixed sequence: ESL flash, then the can't-find variant, shop
     * later, refund, message customer and configurable details. Each is gated by its own
     * condition.
     */
    open fun buildButtonRows(data: ItemDetailsData): List<ButtonRow> {
        val rows = mutableListOf<ButtonRow>()
        val item: ISOrderItem = data.orderItem
        val deliveryData: ItemDetailsDeliveryData = data.deliveryData

        // Falls back to a generic "customer" string when the first name is null. The row texts
        // below insert it.
        val customerFirstName = deliveryData.customerFirstName ?: res.getString(ShoppingListR.string.is_customer)
        val eslFlashState = data.eslFlashState

        // The ESL button needs ESL to be available and the screen to be Picking or PickingOnly.
        // Any other screen hides it.
        if (eslFlashState != EslFlashState.NOT_AVAILABLE && data.omegaScreen.run { this == OmegaState.Screen.Picking || this == OmegaState.Screen.PickingOnly }) {
            // Only FLASHING and REQUESTING_FLASH have their own titles; every other available
            // state uses the non-flashing title.
            val title = when (eslFlashState) {
                EslFlashState.FLASHING -> PickingUtilsR.string.esl_flashing_title
                EslFlashState.REQUESTING_FLASH -> PickingUtilsR.string.requesting_esl_flash_title
                else -> PickingUtilsR.string.esl_non_flashing_title
            }
            rows.add(ButtonRow(res.getString(title), ItemDetailsEvent.EslFlashClick(), null))
        }
        val isItemReplaceable = data.isReplaceableItem()
        val isDeferred = item.isDeferred
        val onItemNotFoundPickLater = data.onItemNotFoundPickLater

        // All three variants emit CantFindItemClick(true); only the label differs. Pick-later mode
        // takes precedence over the deferred flag.
        if (isItemReplaceable) {
            rows.add(
                when {
                    onItemNotFoundPickLater -> {
                        ButtonRow(
                            text = res.getString(R.string.text_replace_item),
                            eventEmittedAfterClicked = ItemDetailsEvent.CantFindItemClick(true),
                            descriptionBelowButton = null
                        )
                    }

                    // isDeferred is nullable, so only an explicit true selects this label. Null
                    // falls through to "item unavailable".
                    !onItemNotFoundPickLater && isDeferred == true -> {
                        ButtonRow(
                            text = res.getString(R.string.spid_text_cant_find_item),
                            eventEmittedAfterClicked = ItemDetailsEvent.CantFindItemClick(true),
                            descriptionBelowButton = null
                        )
                    }

                    else -> {
                        ButtonRow(
                            text = res.getString(R.string.item_unavailable),
                            eventEmittedAfterClicked = ItemDetailsEvent.CantFindItemClick(true),
                            descriptionBelowButton = if (shouldDisplayNonEssentialRows && !data.noCustomerInteractions) res.getString(
                                R.string.notify_customer_item_unavailable,
                                customerFirstName
                            ) else null
                        )
                    }
                }
            )
        }

        if (onItemNotFoundPickLater && isDeferred != true && item.isTodo()) {
            rows.add(
                ButtonRow(
                    text = res.getString(PickingUtilsR.string.text_shop_item_later),
                    eventEmittedAfterClicked = ItemDetailsEvent.ShopItemLaterClicked(),
                    descriptionBelowButton = null
                )
            )
        }

        // This check uses the order item's own isReplaceable(), not data.isReplaceableItem() as
        // above. Items already in TO_REFUND get no refund button.
        if (data.displayItemType.isCustomerOrderedItem() &&
            item.status != ISOrderItem.OrderItemStatus.TO_REFUND &&
            !item.isReplaceable()
        ) {
            rows.add(
                ButtonRow(
                    text = res.getString(FulfillmentR.string.is_refund_item),
                    eventEmittedAfterClicked = ItemDetailsEvent.ProcessRefundItem(),
                    descriptionBelowButton = null,
                )
            )
        }

        // Messaging is offered only when chat is allowed and the item is not a RANDOM_ITEM.
        if (deliveryData.isChatAllowed && data.displayItemType != DisplayItemType.RANDOM_ITEM) {
            rows.add(
                ButtonRow(
                    text = res.getString(FulfillmentR.string.is_itemPick_messageCustomer, customerFirstName),
                    eventEmittedAfterClicked = ItemDetailsEvent.ContextualCommsClick(),
                    descriptionBelowButton = null
                )
            )
        }

        // Shown only when unitConfigurations is non-null and non-empty.
        if (item.unitConfigurations.isNotEmptyNorNull()) {
            rows.add(
                ButtonRow(
                    text = res.getString(FulfillmentR.string.text_view_item_details),
                    eventEmittedAfterClicked = ItemDetailsEvent.ConfigurableItemDetailsClick(),
                    descriptionBelowButton = null
                )
            )
        }

        return rows
    }

    /**
     * The customer-name fallback here reads a different string resource than the one in
     * buildButtonRows.
     */
    open fun buildInfoRows(data: ItemDetailsData): ArrayList<InfoRow> {
        val rows = arrayListOf<InfoRow>()
        val item = data.orderItem
        val deliveryData: ItemDetailsDeliveryData = data.deliveryData
        val customerFirstName = deliveryData.customerFirstName ?: res.getString(FulfillmentR.string.text_customer)

        val displayItemType = data.displayItemType
        // A note for customer-ordered items that the customer added after picking started.
        if (displayItemType.isCustomerOrderedItem() && item.addedByCustomerAfterPickingStarted) {
            rows.add(
                InfoRow.IconRow(
                    icon = Icons.Information,
                    text = res.getString(R.string.item_details_just_added_item_note, customerFirstName)
                )
            )
        }

        val displayItem = data.displayItem
        if (shouldDisplayNonEssentialRows && displayItem.canSeparateBunches) {
            rows.add(
                InfoRow.IconRow(
                    icon = Icons.Information,
                    text = res.getString(FulfillmentR.string.item_details_separate_bunches)
                )
            )
        }

        // Customer-ordered items that cannot be replaced get a refund-icon note.
        if (displayItemType.isCustomerOrderedItem() && !data.isReplaceableItem()) {
            rows.add(
                InfoRow.IconRow(
                    icon = Icons.Refund,
                    text = res.getString(FulfillmentR.string.item_details_no_replacement)
                )
            )
        }

        htmlParser as HtmlParserImpl
        // The HTML is always parsed in legacy mode. takeIf then discards the result for anything
        // that is not a customer-ordered item, so those items never show instructions.
        val consolidatedInstructions: Spanned? = Html
            .fromHtml(item.consolidatedInstructionsHtml, Html.FROM_HTML_MODE_LEGACY, null, null)
            .takeIf { displayItemType.isCustomerOrderedItem() }

        // Null or blank instructions add no row. When a translation spec exists, its row replaces
        // the quoted original.
        if (consolidatedInstructions.isNotBlankNorNull()) {
            val translationSpec = data.uiState.translationSpec

            if (translationSpec == null) {
                // The Spanned goes into a string template, so only its plain text survives,
                // wrapped in quotes: ripe please becomes "ripe please".
                rows.add(
                    InfoRow.IconRow(
                        icon = Icons.Chat,
                        text = "\"$consolidatedInstructions\""
                    )
                )
            } else {
                rows.add(InfoRow.TranslatedTextRow(translationSpec))
            }
        }

        // Whether to show the digital-scales education row depends on the delivery's experience
        // flag and the display item.
        if ((digitalScaleApi as DigitalScaleApiImpl).canUseDigitalScan(deliveryData.showDigitalScalesExperience, displayItem)) {
            rows.add(
                InfoRow.IconRow(
                    icon = ResIcon(DigitalScalesR.drawable.digital_scales_education_icon_checkout, null, true),
                    text = res.getString(R.string.digital_scales_row_text)
                )
            )
        }

        return rows
    }

    /**
     * Checks run in order, and the first match wins: variable package with a request unit,
     * variable item, loose weight, then the item's plain displaySize. For example, parWeight 1.5
     * and unit "lb" are passed as the two format arguments of the variable-package string.
     */
    fun detailedDisplaySize(item: ISItem): String? {
        val parWeight = item.parWeight
        return when {
            // Because this check comes first, a variable package that has a non-blank request unit
            // never reaches the variable-item format.
            item.isVariablePackage() && item.displayRequestUnit.isNotBlankNorNull() -> {
                res.getString(
                    DataR.string.item_variable_package_display_size,
                    parWeight.formatDoubleAsString(),
                    item.displayRequestUnit,
                )
            }

            item.isVariableItem() -> {
                res.getString(
                    DataR.string.item_variable_display_size,
                    parWeight.formatDoubleAsString(),
                    item.costUnit.value
                )
            }

            // If costUnitToDisplayValue returns null, the whole result is null. The displaySize
            // fallback is not used in that case.
            item.isLooseWeight() -> costUnitToDisplayValue(item, res)
                ?.let { costUnitValue ->
                    res.getString(DataR.string.item_loose_weight_display_size, costUnitValue)
                }

            else -> item.displaySize
        }
    }

    /**
     * Recomputed on every read, so a change in the roulette flag shows up on the next build.
     */
    val shouldDisplayNonEssentialRows: Boolean
        get() = !itemDetailsRoulette.hasItemDetailsOptimizations()
}
