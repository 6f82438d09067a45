/*
 * Turns one proto Delivery into the CurrentOrderCardSpec shown for an ongoing order. A roulette
 * flag, read once per call, switches the subtitle, batch rank, logo, action label and item images
 * between newer and older proto fields. The delivery count in state decides whether a batch rank
 * icon appears, tote badges replace item images, and a tap reaches eventConsumer through
 * DeliverySelectedLambda.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.delivering.intro.impl.R
import com.instacart.shopper.delivering.util.dueAtTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.Delivery

class DeliveryIntroTransformer(
    val idsTransformer: IdsTransformerImpl,
    val roulette: DeliveryIntroRouletteImpl,
) {
    fun currentCardSpec(
        state: DeliveryIntroState,
        delivery: Delivery,
        eventConsumer: (DeliveryIntroEvent) -> Unit,
    ): CurrentOrderCardSpec {
        val useNewProtoFields = roulette.useNewProtoFields()
        // No rpcData counts as 1 and an empty list counts as 0, so both hide the batch rank.
        val numberOfOnGoingDeliveries = state.rpcData?.deliveries?.size ?: 1
        // Rank appears only with several deliveries; rank 2 maps to IdentifierIcons.entries[1],
        // while 0 or a rank past the last entry gives no leading option.
        val batchRankValue = when {
            numberOfOnGoingDeliveries > 1 ->
                when {
                    useNewProtoFields -> delivery.batch_rank_value
                    else -> delivery.batch_rank.toInt()
                }
            else -> null
        }
        // Only carousel items with a tote badge count; a badge icon is converted through
        // idsTransformer when present.
        val toteBadges = delivery.carousel_item.mapNotNull { it.tote_badge }.map {
            ToteBadgeSpec(
                text = it.text.toTextSpec(),
                icon = it.icon?.let { icon -> idsTransformer.iconSlot(icon) },
            )
        }

        return CurrentOrderCardSpec(
            topText = delivery.formatted_customer_name.toTextSpec(),
            subTitleText = when {
                // A null expanded description falls back to the due-time text that the old path
                // uses.
                useNewProtoFields -> delivery.expanded_description?.toTextSpec() ?: delivery.due_info.dueAtTextSpec()
                else -> delivery.due_info.dueAtTextSpec()
            },
            toteBadges = toteBadges,
            leadingOptions = batchRankValue?.let { IdentifierIcons.entries.getOrNull(it - 1) }?.let { CurrentOrderCardSpec.LeadingOptions.BatchRank(identifierIcons = it) },
            trailingOptions = when {
                // A null new logo, or a blank old one turned into null, leaves the card without a
                // trailing logo.
                useNewProtoFields -> delivery.warehouse_logo_url_value?.let { warehouseLogoUrl ->
                    CurrentOrderCardSpec.TrailingOptions.Network(url = warehouseLogoUrl)
                }

                else -> delivery.warehouse_logo_url.ifBlank { null }?.let { warehouseLogoUrl ->
                    CurrentOrderCardSpec.TrailingOptions.Network(
                        url = warehouseLogoUrl,
                    )
                }
            },
            bottomSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(
                    label(
                        when {
                            // Blank cta_text falls back to the bundled delivery_intro_action
                            // string, on the new path as well.
                            useNewProtoFields && delivery.cta_text.isNotBlank() -> delivery.cta_text.toTextSpec()
                            else -> ResourceText(R.string.delivery_intro_action)
                        },
                    ),
                )
                trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
            }.build(""),
            imageBadges = when {
                // Tote badges take the place of item images
                toteBadges.isNotEmpty() -> emptyList()

                else -> when {
                    // The new path takes items from carousel_item, skipping entries without an
                    // order_item; the old path maps every order_items entry.
                    useNewProtoFields ->
                        delivery.carousel_item.mapNotNull {
                            // A non-numeric image_badge yields no badge number, e.g. "3" gives 3
                            // but "x" gives null; order_item_id becomes the list key.
                            it.order_item?.let { orderItem ->
                                ImageBadgeSpec(
                                    url = orderItem.image_url,
                                    contentDescription = orderItem.item_name.toTextSpec(),
                                    badge = orderItem.image_badge.toIntOrNull(),
                                    key = orderItem.order_item_id.toString(),
                                )
                            }
                        }

                    else ->
                        delivery.order_items.map {
                            ImageBadgeSpec(
                                url = it.image_url,
                                contentDescription = it.item_name.toTextSpec(),
                                badge = it.image_badge.toIntOrNull(),
                                key = it.order_item_id.toString(),
                            )
                        }
                }
            },
            onClick = DeliverySelectedLambda(eventConsumer, delivery),
        )
    }
}
