package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import com.instacart.shopper.delivery.moveitem.MoveItemData
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

/**
 * What ActiveDeliveryVM folds into ActiveDeliveryState; ResultsToEffectsMapper turns some of them
 * into one-off effects.
 */
sealed class Result : MviResult() {
  data class ScreenLoad(val orientationIds: List<String>, val state: ActiveDeliveryState) : Result()
  data class ArrivalConfirmed(val orientationIds: List<String>) : Result()
  data class MessageCustomerClick(val route: Route.Communication.Chat) : Result()
  data class CallCustomerClick(val deliveryId: Long, val callerType: CallerType) : Result()
  data class MiaClick(val route: Route) : Result()
  data class OpenMapNavigation(val navigationAddress: String, val latLng: LatLng?) : Result()
  data class LeaveAtDoorClick(
    val batchId: Long,
    val deliveryId: Long,
    val customerNameWithLastInitial: String,
  ) : Result()
  class AgeCheck : Result()
  class ScanPackages : Result()
  data class NavigateToMoveMultipleItemsScreen(val moveItemData: List<MoveItemData>) : Result()
  data class Navigate(val route: Route) : Result()
  data object Finish : Result()
  data class ShowToast(val text: TextSpec, val icon: IconSlot?) : Result()
  data class ModalSheetDelegate(val modalSheetDelegate: SheetDelegate?) : Result()
  data class MapState(val mapState: MapViewState) : Result()
  data class MoveItemDataUpdated(val moveItemDataAndThumbnails: MoveItemDataAndThumbnails) : Result()
  data class ChatData(val unreadMessageCount: Int) : Result()
  data class Loading(val isLoading: Boolean) : Result()
  data class Error(val error: Throwable, val retryEvent: Event?) : Result()
  class RemoveAlert : Result()
  class DelayedNavigateClick : Result()
  data class LocationUpdate(
    val currentLocation: Location?,
    val metersToDestination: Double?,
    val accuracy: Double?,
  ) : Result()
  data class LocationPermissionMissing(val sheet: SheetDelegate?) : Result()
  data class DeliveringOrderDeliveryUpdate(val deliveringOrderDelivery: DeliveringOrderDelivery?) : Result()
  data class InstructionsTranslationClick(val spec: TranslatedTextSpec) : Result()
  class UnreadConversationsWarning : Result()
  class TransitionToDelivered : Result()
  data class CertifiedUpdate(val status: CertifiedDeliveryStatus) : Result()
  data class DeliveryUpdated(val delivery: ISOrderDelivery) : Result()
  data class WaitingForSignatureTimerTick(val countDownSeconds: Long) : Result()
  data object CustomerNotified : Result()
}
