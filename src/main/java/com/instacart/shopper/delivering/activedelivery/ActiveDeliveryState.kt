/*
 * Holds the immutable screen state for an active delivery. Raw inputs such as the delivery,
 * driver, meta, location, translation and certified-delivery status sit beside a nested UiState of
 * ready-built design-system specs. Both levels are data classes, so an update is a copy with
 * changed fields. A default-built state starts with isLoading true, all data null and an empty
 * UiState. The bottom bar is described twice: BottomBarSpec holds the content, and BottomBarState
 * names the variant.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.activedelivery.compose.AddressActionSpec
import com.instacart.shopper.delivering.activedelivery.compose.DeliveryStepSpec
import com.instacart.shopper.delivering.activedelivery.compose.MetaInfoSpec
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.omega.state.OmegaStateDelivery

/**
 * Every field has a default, so ActiveDeliveryState() is a valid starting value. mapState starts
 * with an empty list and a default viewport. unreadConversationsCount starts at -1 rather than 0,
 * and navigateClicked starts false.
 */
data class ActiveDeliveryState(
    val isLoading: Boolean = true,
    val delivery: ISOrderDelivery? = null,
    val meta: OmegaStateDelivery.MetaDelivery? = null,
    val currentLocation: Location? = null,
    val metersToDestination: Double? = null,
    val locationAccuracy: Double? = null,
    val certifiedDeliveryStatus: CertifiedDeliveryStatus? = null,
    val driver: ISDriver? = null,
    val moveItemDataAndThumbnails: MoveItemDataAndThumbnails = MoveItemDataAndThumbnails(),
    val mapState: MapViewState = MapViewState(
        emptyList(),
        ISMapViewInitViewport(),
    ),
    val unreadConversationsCount: Int = -1,
    val navigateClicked: Boolean = false,
    val deliveringOrderDelivery: DeliveringOrderDelivery? = null,
    val deliveryInstructionsTranslation: TranslationRepo.TranslationResult? = null,
    val uiState: UiState = UiState(),
    val hasMiaAttendedToUnattended: Boolean = false,
    val isUndeliverableEnabled: Boolean = false,
) {

    /**
     * Returns true only when all four core objects are non-null: delivery, driver, meta and
     * deliveringOrderDelivery. Location, accuracy, translation and certified status are not
     * checked. For example, a state with those four set but currentLocation null still counts as
     * not empty, while a missing driver alone makes it empty.
     */
    fun isNotEmpty() =
        ( delivery != null && driver != null && meta != null && deliveringOrderDelivery != null)

    /**
     * The primary constructor has no defaults, so a caller using it must supply every spec. The
     * no-argument constructor below fills them all in.
     */
    data class UiState(
        val title: TextSpec,
        val isMissingLocationPermission: Boolean,
        val giftRow: DsRowSpec?,
        val navButtonSpec: ButtonSpec?,
        val addressActionSpec: AddressActionSpec?,
        val shopperSafetyRow: DsRowSpec?,
        val metaInfoSpec: MetaInfoSpec?,
        val addressLocationMetadataSpec: DsRowSpec?,
        val itemImages: List<ImageBadgeSpec>,
        val dueBy: DsRowSpec?,
        val deliveryStepSpec: List<DeliveryStepSpec>?,
        val mapOverlayState: MapOverlayState?,
        val sheetDelegate: SheetDelegate?,
        val bottomBarSpec: BottomBarSpec,
        val bottomBar: BottomBarState,
        val alertSpec: AlertSpec?,
        val errorSpec: ErrorContentSpec?,
        val toastEffectSpec: ToastEffectSpec?,
        val deliveryInstructions: RichTextSpec?,
        val instructionsWithTranslation: TranslatedTextSpec?,
        val warehouseBagsRow: NavigationRowSpec?,
        val scrollToBottom: Int,
    ) {

        // Sets every nullable spec to null and itemImages to an empty list. It pairs
        // BottomBarSpec.Empty with BottomBarState.EMPTY and sets scrollToBottom to 0. The outer
        // state's default uiState uses this constructor.
        constructor() : this(
            title = ValueText(""),
            isMissingLocationPermission = false,
            giftRow =  null,
            navButtonSpec = null,
            addressActionSpec = null,
            shopperSafetyRow = null,
            metaInfoSpec = null,
            addressLocationMetadataSpec = null,
            itemImages = emptyList(),
            dueBy = null,
            deliveryStepSpec = null,
            mapOverlayState = null,
            sheetDelegate = null,
            bottomBarSpec = BottomBarSpec.Empty,
            bottomBar = BottomBarState.EMPTY,
            alertSpec = null,
            errorSpec =  null,
            toastEffectSpec = null,
            deliveryInstructions = null,
            instructionsWithTranslation = null,
            warehouseBagsRow = null,
            scrollToBottom = 0,
        )
    }

    /**
     * A sealed class, so a when over it must cover all four variants to be exhaustive. Slider
     * wraps a SliderSpec, ConfirmArrival and Undeliverable each wrap a ButtonSpec, and Empty
     * carries no data.
     */
    sealed class BottomBarSpec {
        data class Slider(val spec: SliderSpec) : BottomBarSpec()
        data class ConfirmArrival(val buttonSpec: ButtonSpec) : BottomBarSpec()
        data object Empty: BottomBarSpec()
        data class Undeliverable(val buttonSpec: ButtonSpec): BottomBarSpec()
    }

    /**
     * Has one constant per BottomBarSpec variant with a matching name. Nothing in this class ties
     * the two together, so whoever builds a UiState sets bottomBarSpec and bottomBar separately.
     */
    enum class BottomBarState {
        EMPTY,
        SLIDER,
        CONFIRM_ARRIVAL,
        UNDELIVERABLE
    }

    enum class ContactType {
        CALL_CUSTOMER,
        MESSAGE_CUSTOMER,
    }
}
