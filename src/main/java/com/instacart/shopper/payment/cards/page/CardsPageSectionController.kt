/*
 * Turns a list of card-page UI items into Epoxy models that render Compose content. The models
 * appear in list order. Each item kind becomes zero or more models: text blocks, card rows,
 * section actions, dividers or padding. Every clickable row pushes a CardsPageEvent into the relay
 * given with the data, so clicks reach the screen's event handling only through that relay. Model
 * ids combine a kind prefix with the item's position, so repeated or equal items still get
 * distinct ids.
 */
package com.instacart.shopper.payment.cards.page

import android.content.res.Resources
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.design.compose.molecules.specs.row.trailing.trailing
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_cards_pageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.payment.cards.R
import com.jakewharton.rxrelay3.Relay
import instacart.fulfillment.public_apis.payment_cards.v1.ActionType

/**
 * Typed controller whose two data values are the ordered UI items and the relay that receives user
 * events; resources is used only to look up digital-card status strings.
 */
class CardsPageSectionController(
    val resources: Resources,
) : Typed2EpoxyController<List<CardsPageUIComponent>, Relay<CardsPageEvent>>() {

    /**
     * Walks the items once and adds models in the same order, so list order defines on-screen
     * order; an empty list adds no models.
     */
    override fun buildModels(data: List<CardsPageUIComponent>, relay: Relay<CardsPageEvent>) {
        // The index goes into every id so that two identical items at different positions do not
        // collide.
        data.forEachIndexed { index, item ->
            when (item) {
                is CardsPageUIComponent.Subtitle -> {
                    // The subtitle text is the model's value and is handed back to the lambda as
                    // it, rendered full width with default text style.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(item.text, false) {
                        BasicText(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // Subtitle ids depend only on position, so a subtitle with new text at the
                    // same index keeps its id.
                    model.id("subtitle_$index")
                    add(model)
                }

                is CardsPageUIComponent.CardRow -> {
                    // Card data is read for name, type, status and link; the special digital state
                    // on the item overrides the server status below.
                    val card = item.card

                    // A special digital state replaces the server text with a local string;
                    // otherwise the card status text is used, or an empty string when status or
                    // its text is null. Example: state PENDING gives the pending string even if
                    // the card carries a status.
                    val statusText = when (item.digitalCardSpecialState) {
                        DigitalCardState.PENDING ->
                            resources.getString(R.string.marqeta_digital_card_pending)

                        DigitalCardState.NOT_SUPPORTED ->
                            resources.getString(R.string.marqeta_digital_card_not_supported)

                        DigitalCardState.NOT_PROVISIONED ->
                            resources.getString(R.string.marqeta_digital_card_not_provisioned)

                        else -> card.status?.text ?: ""
                    }

                    // All three special states share the brand loyalty color; otherwise the status
                    // color's red, green and blue are turned into a static color, falling back to
                    // grayscale 60 when status or color is absent.
                    val statusColor: ColorSpec = when (item.digitalCardSpecialState) {
                        DigitalCardState.PENDING,
                        DigitalCardState.NOT_SUPPORTED,
                        DigitalCardState.NOT_PROVISIONED,
                            -> ColorSpec.BrandLoyaltyRegular

                        else ->
                            card.status?.color?.let { StaticColor(Color(it.red, it.green, it.blue)) }
                                ?: ColorSpec.SystemGrayscale60
                    }

                    // Picks the event a tap sends, or null for no tap target. NOT_PROVISIONED asks
                    // to add the card to the wallet and also passes whether a physical card
                    // exists; PENDING is never tappable.
                    val onClick: CardsPageEvent? = when (item.digitalCardSpecialState) {
                        DigitalCardState.NOT_PROVISIONED -> AddCardToWallet(
                            card.card_type,
                            card.status,
                            item.physicalPaymentCardAvailable
                        )
                        DigitalCardState.PENDING -> null
                        DigitalCardState.NOT_SUPPORTED -> DigitalCardNotSupported(
                            card.card_type,
                            card.status
                        )
                        else -> {
                            // For cards without a special state, a card error wins over a link: a
                            // status with both card_error and a link opens the error sheet, not
                            // the link.
                            if (card.status?.card_error != null) {
                                ShowCardErrorSheet(card.card_type, card.status)
                            } else if (card.link.isNotEmptyNorNull()) {
                                // A link is used only when it is neither null nor empty; with
                                // neither error nor link the row gets no chevron.
                                RowLink(card.card_type, card.status, card.link!!)
                            } else null
                        }
                    }
                    // The model's value bundles card, status text, color and card type; the row
                    // content itself reads these from the enclosing scope.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(
                        listOf(card, statusText, statusColor, item.card.card_type),
                        false,
                    ) {
                        // Row built with three text styles: emphasized for the title, regular for
                        // the rest.
                        DsRow(
                            spec = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                            ).apply {
                                // Leading side shows the card name, then the status in the chosen
                                // color, with an image picked by card type.
                                leading(
                                    label(card.card_name),
                                    label(statusText, color = statusColor),
                                    option = DsRowSpec.LeadingOption.Image(CardImage(item.card.card_type), null)
                                )
                                // The trailing chevron appears only when there is an event to
                                // send, so a visible chevron always means the row is actionable.
                                if (onClick != null) {
                                    trailing(
                                        option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight) {
                                            // Only the chevron's tap is wired; it sends the event
                                            // chosen above.
                                            relay.accept(onClick)
                                        }
                                    )
                                }
                            }.build("")
                        )
                    }
                    // Card row ids mix the item's hash and position, so a changed card gives a new
                    // id.
                    model.id("card-row-${item.hashCode()}-$index")
                    add(model)
                }

                is CardsPageUIComponent.UISection -> {
                    // A section title is optional; with no title, no title model is added and the
                    // text and actions still follow.
                    if (item.section.title != null) {
                        val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(item.section.title!!, false) {
                            BasicText(
                                text = it,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        model.id("section_title-${item.hashCode()}-$index")
                        add(model)
                    }
                    // Optional section text is centered, full width and padded 16dp on all sides.
                    item.section.text?.let {
                        val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(it, false) { text ->
                            BasicText(
                                text = text,
                                style = TextStyle(textAlign = TextAlign.Center),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                            )
                        }
                        model.id("section_text-${item.hashCode()}-$index")
                        add(model)
                    }

                    // add action models
                    item.section.actions.forEachIndexed { actionIndex, action ->
                        when (action.action_type) {
                            // An unknown action type is logged as an error and adds no model.
                            ActionType.ACTION_TYPE_UNKNOWN -> {
                                val team = Codeowner_sharedshopper_payment_cards_pageimpl.CODEOWNER
                                // Uses the owning team's logger when a team is set, otherwise the
                                // default Timber logger.
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e(IllegalArgumentException("ActionTypeUnknown sent, should not be happening"))
                            }

                            // Report-card actions render as a tappable row whose label is in the
                            // brand primary color.
                            ActionType.ACTION_TYPE_REPORT_CARD -> {
                                val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(action.label, false) {
                                    DsRow(
                                        spec = RowBuilder(
                                            TextStyleSpec.BodyEmphasized,
                                            TextStyleSpec.BodyRegular,
                                        ).apply {
                                            leading(
                                                label(it, color = ColorSpec.BrandPrimaryRegular),
                                                option = DsRowSpec.LeadingOption.Clickable {
                                                    // Sends the section's card type with the action
                                                    // label as the action name.
                                                    relay.accept(
                                                        ActionReportCard(
                                                            cardType = item.cardType,
                                                            actionName = it
                                                        )
                                                    )
                                                }
                                            )
                                        }.build("")
                                    )
                                }
                                // The action hash in the id means a relabeled action gets a new
                                // model id.
                                model.id("section_action_report_card-${action.hashCode()}-$index-$actionIndex")
                                add(model)
                            }

                            // Same row layout as report-card, but a tap sends a view-in-wallet
                            // event for the section's card type.
                            ActionType.ACTION_TYPE_VIEW_CARD_IN_WALLET -> {
                                val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(action.label, false) {
                                    DsRow(
                                        spec = RowBuilder(
                                            TextStyleSpec.BodyEmphasized,
                                            TextStyleSpec.BodyRegular,
                                        ).apply {
                                            leading(
                                                label(it, color = ColorSpec.BrandPrimaryRegular),
                                                option = DsRowSpec.LeadingOption.Clickable {
                                                    // The label shown is also the action name carried by
                                                    // the event.
                                                    relay.accept(
                                                        ActionViewCardInWallet(
                                                            cardType = item.cardType,
                                                            actionName = it,
                                                        )
                                                    )
                                                }
                                            )
                                        }.build("")
                                    )
                                }
                                // Id prefix differs from the other action kinds, so different
                                // kinds at the same indices do not collide.
                                model.id("section_action_view_card_in_wallet-${action.hashCode()}-$index-$actionIndex")
                                add(model)
                            }

                            // Link actions need a usable link; the link is read once here and
                            // captured for the tap handler.
                            ActionType.ACTION_TYPE_LINK -> {
                                val actionLink = action.link
                                // A null or blank link adds no row and is logged instead, so no
                                // link row exists without a target.
                                if (actionLink.isNotBlankNorNull()) {
                                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(action.label, false) {
                                        DsRow(
                                            spec = RowBuilder(
                                                TextStyleSpec.BodyEmphasized,
                                                TextStyleSpec.BodyRegular,
                                            ).apply {
                                                leading(
                                                    label(it, color = ColorSpec.BrandPrimaryRegular),
                                                    option = DsRowSpec.LeadingOption.Clickable {
                                                        // Sends the card type, label and link captured
                                                        // before the row was built.
                                                        relay.accept(
                                                            ActionLink(
                                                                cardType = item.cardType,
                                                                actionName = it,
                                                                link = actionLink!!
                                                            )
                                                        )
                                                    }
                                                )
                                            }.build("")
                                        )
                                    }
                                    // Link ids follow the same pattern as the other action kinds
                                    // with their own prefix.
                                    model.id("section_action_link-${action.hashCode()}-$index-$actionIndex")
                                    add(model)
                                } else {
                                    // Missing-link case is logged through the same team-or-default
                                    // logger choice as unknown actions.
                                    val team = Codeowner_sharedshopper_payment_cards_pageimpl.CODEOWNER
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    logger.e(IllegalArgumentException("Action link is null, should not be happening"))
                                }
                            }
                            else -> Unit
                        }
                    }
                }

                is CardsPageUIComponent.Divider -> {
                    // Divider is a full-width 1dp Spacer; its value is Unit because it carries no
                    // data.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(Unit, false) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                        )
                    }
                    // Divider ids end in the item's position.
                    model.id("section_divider-${hashCode()}-$index")
                    add(model)
                }

                is CardsPageUIComponent.Padding -> {
                    // Padding is an empty Row that fills the size it is given.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(Unit, false) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {}
                    }
                    // Padding ids depend only on position.
                    model.id("padding-$index")
                    add(model)
                }
            }
        }
    }
}
