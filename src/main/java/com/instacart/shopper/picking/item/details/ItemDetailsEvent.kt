/*
 * Defines the sealed set of events that the item details screen sends into its MVI pipeline, each
 * one an MviEvent. Because the hierarchy is sealed, a `when` over ItemDetailsEvent can be
 * exhaustive without an else branch, so adding a subtype makes every such `when` handle it.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.utils.ISPickingIntent
import com.instacart.shopper.shelf.photo.ShelfPhotoViewerRoute

sealed class ItemDetailsEvent : MviEvent() {
    /**
     * Subtypes with no fields are plain classes, so their equality is by identity: two ScreenLoad
     * instances never compare equal, while the data class subtypes compare by their properties.
     */
    class ScreenLoad : ItemDetailsEvent()
    data class ImageClicked(val item: ISItem) : ItemDetailsEvent()
    /**
     * Because of the default, ItemFoundClick() with no argument sends recentlyFound as false.
     */
    data class ItemFoundClick(val recentlyFound: Boolean = false) : ItemDetailsEvent()
    data class CantFindItemClick(val checkRecentlyFound: Boolean) : ItemDetailsEvent()
    class DismissError : ItemDetailsEvent()
    class RefundItemClick : ItemDetailsEvent()
    class ProcessRefundItem : ItemDetailsEvent()
    class NavigationFlowCompleted : ItemDetailsEvent()
    class UpdateItemAmountClick : ItemDetailsEvent()
    class EslFlashClick : ItemDetailsEvent()
    class ShopItemLaterClicked : ItemDetailsEvent()
    class BohKeepLookingClick: ItemDetailsEvent()
    class BohCantFindItem: ItemDetailsEvent()
    class GetHelpClick : ItemDetailsEvent()
    data class OnActivityResult(val requestCode: Int, val resultCode: Int, val intent: ISPickingIntent) :
        ItemDetailsEvent()

    class DismissModal : ItemDetailsEvent()
    class ChooseDifferentReplacement() : ItemDetailsEvent()
    class UpdateReplacementEvent() : ItemDetailsEvent()
    data class ReplacementFound(val data: ItemDetailsData, val replacementItem: ISItem) :
        ItemDetailsEvent()

    data class NearbyItemClicked(val index: Int, val imageUrl: String) : ItemDetailsEvent()

    class ShelfVisualizationClick : ItemDetailsEvent()
    class RatingProtectionLearnMoreClick : ItemDetailsEvent()
    class ContactCustomerClick() : ItemDetailsEvent()
    class ContextualCommsClick() : ItemDetailsEvent()
    class ConfigurableItemDetailsClick(): ItemDetailsEvent()
    data class ShelfPhotoClick(val route: ShelfPhotoViewerRoute, val buttonTappedEventName: String?) : ItemDetailsEvent()
    data class TranslationTextClicked(val spec: TranslatedTextSpec, val originalText: String) : ItemDetailsEvent()
    /**
     * Unlike its data class siblings, this class compares by reference, so two ViewAllCode events
     * with identical code lists are not equal.
     */
    class ViewAllCode(val allCodes: List<String>) : ItemDetailsEvent()
    /**
     * data may be null, and as a data class this event compares the map contents along with
     * resultCode.
     */
    data class CameraOnFinishResult(val resultCode: Int, val data: LinkedHashMap<*, *>?) : ItemDetailsEvent()
}
