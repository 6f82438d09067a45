/*
 * Turns an order item's data into UI specs and click callbacks for the item details screen, and
 * every click goes back to the caller as an ItemDetailsEvent. TranslationResultClick reads the
 * injected batch, delivery and order-item ids and the analytics API when it logs a translated-text
 * click. The nearby-items builder is a companion function, so it can be called without building a
 * transformer and its dependencies.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.item.PickingTagData
import com.instacart.shopper.picking.item.details.models.ItemDetailNearbyItemCell
import com.instacart.shopper.picking.item.details.models.ItemDetailsNearbyItemsSpec
import javax.inject.Named

/**
 * Its public vals are read by click handlers such as TranslationResultClick, which take the whole
 * transformer as a constructor argument.
 */
class ItemDetailsTransformer(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    val analyticsApi: AnalyticsApi,
    val idsTransformer: IdsTransformerImpl,
    val pickingTagData: PickingTagData?,
    val currencyUtil: CurrencyUtil,
    val itemDetailsRoulette: ItemDetailRouletteImpl,
) {
    // The render callback of the item's translated instructions; a click on it comes back as an event
    fun transformTranslationResult(
        onEvent: (ItemDetailsEvent) -> Unit,
        originalText: String
    ): (TranslatedTextSpec) -> Unit = { spec -> onEvent(ItemDetailsEvent.TranslationTextClicked(spec, originalText)) }

    companion object {
        /**
         * Returns null when the item has no nearby images, so there is no section to show;
         * otherwise it returns a three-cell mosaic with one click handler for all cells.
         */
        internal fun transformNearbyItemSpec(
            item: ISOrderItem,
            onItemClick: (ItemDetailsEvent) -> Unit
        ): ItemDetailsNearbyItemsSpec? {
            // takeIf also turns an empty list into null, so an empty list is handled like a
            // missing one and no spec is built.
            val nearbyItemImages = item.nearbyItemImages?.takeIf {
                CollectionExt.isNotEmptyNorNull(it)
            }

            if (nearbyItemImages != null) {
                // Always three cells; missing images become empty placeholders
                val mosaicItems = buildList {
                    // For example, two images give Image, Image, Empty, and five images give only
                    // the first three as Image cells, because indexes past 2 are never read.
                    repeat(3) { index ->
                        val image = nearbyItemImages.getOrNull(index)
                        if (image != null) {
                            add(ItemDetailNearbyItemCell.Image(image))
                        } else {
                            add(ItemDetailNearbyItemCell.Empty)
                        }
                    }
                }

                // The handler looks up the image in item.nearbyItemImages at click time by index.
                // A click on an index with no image, such as the Empty third cell in the two-image
                // case, sends no event.
                val onNearbyItemClick: (index: Int) -> Unit = { index ->
                    val image = item.nearbyItemImages?.getOrNull(index)
                    if (image != null) {
                        val event = ItemDetailsEvent.NearbyItemClicked(
                            index = index,
                            imageUrl = image
                        )
                        onItemClick(event)
                    }
                }

                return ItemDetailsNearbyItemsSpec(
                    nearbyItemCells = mosaicItems,
                    onItemClick = onNearbyItemClick
                )
            } else {
                return null
            }
        }
    }
}
