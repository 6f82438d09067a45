/*
 * Turns a BaggingState into an Epoxy list for a bag-amount screen. The list starts with an
 * instructions row. Each delivery row then adds a divider, a header with the customer name, an
 * optional batch-rank icon and a chevron that emits ShowItems, then one image carousel per item
 * group, and a bag-count stepper when the screen requires counts. Taps go out through the consumer
 * as BaggingEvent values. The controller keeps no count of its own, so a stepper only changes
 * after a new state arrives with an updated deliveryIdToBagCountMap.
 */
package com.instacart.shopper.checkout.bagging

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.remember
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.identifierIconsId
import io.reactivex.rxjava3.functions.Consumer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.ids.shopper.order.Carousel
import java.math.BigDecimal
import androidx.compose.foundation.lazy.items
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItem

class BaggingController(
    val context: Context,
    val resources: Resources,
    val consumer: Consumer<BaggingEvent>
) : TypedEpoxyController<BaggingState>() {
    override fun buildModels(state: BaggingState) {
        // With no data the method returns before adding anything, so the list renders empty until
        // a state with data is set.
        val localData = state.data ?: return

        val screenData = localData.bagAmountEntryScreenDetails
        val instructionsText = screenData.description
        // The first argument is the value handed to the content lambda, as the carousel model
        // below shows with its items parameter.
        ComposeEpoxyModel(instructionsText, false) { _ ->
            DsRow(
                RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                ).also { builder ->
                    builder.leading(instructionsText)
                }.build("")
            )
        }
            .id("bag-amount-details-row")
            .also { add(it) }

        // Every model id below embeds order_delivery_id, so each delivery row needs a distinct id
        // or the models would share ids.
        screenData.bag_amount_rows.forEach { eachRow ->
            ComposeEpoxyModel(Unit, false) {
                Divider(
                    DividerSpec.Section("bagging-container-${eachRow.order_delivery_id}-divider-section")
                )
            }
                .id("bagging-container-${eachRow.order_delivery_id}-divider")
                .also { add(it) }

            // The icon appears only when the state asks for batch ranks; batch_rank is narrowed
            // with toInt() before the icon id lookup, and otherwise the row has no leading option.
            val leading = when {
                localData.shouldDisplayBatchRank -> {
                    DsRowSpec.LeadingOption.Icon(
                        eachRow.batch_rank.toInt().identifierIconsId(),
                        null
                    )
                }
                else -> null
            }
            // Name, item count and rank travel together as this model's first argument.
            ComposeEpoxyModel(
                listOf(eachRow.formatted_customer_name, eachRow.item_count, eachRow.batch_rank),
                false
            ) {
                DsRow(
                    RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).also { builder ->
                        builder.leading(eachRow.formatted_customer_name, leading)
                        val trailingLabel = eachRow.item_count
                        builder.trailingNavigation(
                            trailing = when (trailingLabel) {
                                // A null item_count drops the trailing label, but the chevron icon
                                // and its click handler are still shown.
                                null -> null
                                else -> RowBuilder.Label(label = trailingLabel)
                            },
                            option = DsRowSpec.TrailingOption.Icon(
                                icon = Icons.ChevronRight,
                                onClick = remember(this, eachRow) {
                                    {
                                        consumer.accept(
                                            BaggingEvent.ShowItems(eachRow.order_delivery_id)
                                        )
                                    }
                                }
                            )
                        )
                    }.build("")
                )
            }
                .id("bagging-container-${eachRow.order_delivery_id}-badge-row")
                .also { add(it) }

            // carouselIndex goes into the ids so that several carousels under one delivery row
            // don't share an id.
            eachRow.item_carousels.forEachIndexed { carouselIndex, eachCarousel ->
                if (eachCarousel.storage_temp.isNotBlank() && eachCarousel.formatted_item_count.isNotBlank()) {
                    ComposeEpoxyModel(
                        listOf(eachCarousel.storage_temp, eachCarousel.formatted_item_count),
                        false
                    ) {
                        DsRow(
                            RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular
                            ).also { builder ->
                                builder.leading(eachCarousel.storage_temp)
                                // Storage temperature on the left and item count on the right give
                                // each carousel its label.
                                builder.trailing(eachCarousel.formatted_item_count)
                            }.build("")
                        )
                    }
                        .id("bagging-container-${eachRow.order_delivery_id}-item-carousel-$carouselIndex-label")
                        .also { add(it) }
                }

                ComposeEpoxyModel(eachCarousel.items, false) { items ->
                    baggingItemCarouselContent(items)
                }
                    .id("bagging-container-${eachRow.order_delivery_id}-item-carousel-$carouselIndex")
                    .also { add(it) }
            }

            // One stepper per delivery row, and only when the screen marks bag counts as required;
            // the whole map is passed and looked up by delivery id.
            if (screenData.bag_count_required) {
                ComposeEpoxyModel(localData.deliveryIdToBagCountMap, false) {
                    BagQuantityInput(
                        deliveryId = eachRow.order_delivery_id,
                        bagCountMap = localData.deliveryIdToBagCountMap,
                        screenEvents = consumer
                    )
                }
                    .id("bag-quantity-input-${eachRow.order_delivery_id}")
                    .also { add(it) }
            }
        }
    }
}

@Composable
internal fun BagQuantityInput(
    deliveryId: Long,
    bagCountMap: Map<Long, Int>,
    screenEvents: Consumer<BaggingEvent>
) {
    // A delivery missing from the map shows 0. Decrement is enabled only above 0 and increment
    // only below 100, so a count of 100 greys out the plus button and a count of 0 greys out the
    // minus button.
    Stepper(
        StepperSpec(
            quantity = BigDecimal.valueOf(bagCountMap[deliveryId]?.toLong() ?: 0L),
            minimumQuantity = BigDecimal.valueOf(-1L),
            onAction = { action ->
                when (action) {
                    StepperSpec.Action.Increment -> {
                        // The stepper never changes its own quantity; it only reports the tap, and
                        // the new count must come back in a later state.
                        screenEvents.accept(BaggingEvent.BaggingCountIncrement(deliveryId))
                    }
                    // Decrement sends its own event keyed by the same delivery id.
                    StepperSpec.Action.Decrement -> {
                        screenEvents.accept(BaggingEvent.BaggingCountDecrement(deliveryId))
                    }
                    else -> {}
                }
            },
            decrementEnabled = (bagCountMap[deliveryId] ?: 0) > 0,
            incrementEnabled = (bagCountMap[deliveryId] ?: 0) < 100
        )
    )
}

@Composable
internal fun BaggingItemCarousel(
    carouselItems: (LazyListScope.() -> Unit)? = null
) {
    // A null content lambda renders nothing, not even the bottom padding.
    if (carouselItems != null) {
        Carousel(
            modifier = Modifier.padding(bottom = 10.dp),
            carouselContent = carouselItems
        )
    }
}

/**
 * Each BagAmountItem becomes one ImageBadge, with order_item_id as the badge key and item_name as
 * its content description, and animateItem animates changes in item position inside the lazy list.
 */
private val baggingItemCarouselContent: @Composable (bagItems: List<BagAmountItem>) -> Unit = { bagItems ->
    BaggingItemCarousel(
        carouselItems = {
            items(
                items = bagItems,
            ) {
                // A non-numeric image_badge gives a null badge rather than throwing.
                ImageBadge(
                    spec = ImageBadgeSpec(
                        url = it.image_url,
                        contentDescription = it.item_name.toTextSpec(),
                        badge = it.image_badge.toIntOrNull(),
                        key = it.order_item_id.toString(),
                    ),
                    modifier = Modifier.animateItem(),
                )
            }
        },
    )
}
