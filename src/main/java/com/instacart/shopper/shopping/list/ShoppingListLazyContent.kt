/*
 * Builds the rows of a Compose lazy list for a shopping list screen from one ShoppingListState
 * snapshot plus a pick-to-light state. ShoppingListLazyContent is a function over LazyListScope:
 * invoke always adds a server-sync row first, then finds the picking items for the selected tab
 * and walks their models in order, adding zero or more rows per model type. A local previousModel
 * carries the last model between loop passes, so whether a divider is added depends on the model
 * before it. User actions leave through eventConsumer and pickToLightConsumer, which are handed
 * down to the row builders.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.compose.banner.ShoppingListBannerSpec
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.shopping.list.impl.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds only constructor values and no mutable fields, so each invoke call rebuilds the same rows
 * from the same snapshot; as a (LazyListScope) -> Unit it can be passed wherever a lazy list
 * content block is expected.
 */
internal class ShoppingListLazyContent(
  private val viewState: ShoppingListState,
  private val pickToLightState: PickToLightViewState,
  private val currencyUtil: CurrencyUtil,
  private val eventConsumer: (ShoppingListEvent) -> Unit,
  private val pickToLightConsumer: (PickToLightEvent) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item { with(ServerSyncLazyItemContent(viewState)) { Content() } }

    // If the selected tab has no entry here, or its itemList is null, the list holds only the
    // server-sync row.
    viewState.pickingItems
      .items[viewState.selectedTab]
      ?.let { pickingItem ->
        // The model rendered just before the current one, used for divider decisions
        var previousModel: ShoppingListItemModel? = null
        // Rows are added in model order, so the list shows rows in exactly the order of itemList.
        pickingItem.itemList?.forEachIndexed { index, model ->
          when (model) {
            is ShoppingListItemModel.Header -> {
              // No full-width divider goes above the first header or directly under an info
              // message, service message or replacement timer banner. For example, [InfoMessage,
              // Header] adds no divider, while [OrderItem, Header] adds one before the header.
              if (index != 0 &&
                previousModel !is ShoppingListItemModel.InfoMessage &&
                previousModel !is ShoppingListItemModel.ServiceMessage &&
                previousModel !is ShoppingListItemModel.ReplacementTimerEducationBanner
              ) {
                scope.divider(isSubSection = false)
              }
              // The location-colored header is used only when a color is set and the section is
              // not grouped by customer; any other header gets the generic header, which can also
              // send events.
              if (model.locationColor != null && !model.groupedByCustomer) {
                scope.item { with(SectionHeaderItemLocation(model)) { Content() } }
              } else {
                scope.item { with(SectionHeaderCompose(model, eventConsumer)) { Content() } }
              }
            }

            is ShoppingListItemModel.PickupBarcode -> {
              scope.item { PickupBarcodeSectionTitle(model)(this) }
              scope.item { PickupBarcodeRow(model, eventConsumer)(this) }
            }

            is ShoppingListItemModel.PickupRxBarcode -> {
              // All three Rx barcode rows are added only when both encodedValue and encoding are
              // non-null; if either is missing, this model adds no rows.
              model.encodedValue?.let { encodedValue ->
                model.encoding?.let { encoding ->
                  scope.item { PickupRxBarcodeSectionTitle(model)(this) }
                  scope.item { PickupRxBarcodeImage(model, encodedValue, encoding)(this) }
                  scope.item { PickupRxBarcodeTextRow(encodedValue)(this) }
                }
              }
            }

            is ShoppingListItemModel.PickupBarcodeMultiDelivery -> {
              scope.item { PickupMBBarcodeSectionTitle(model)(this) }

              // Sub-section dividers go only between barcodes. With three barcodes the rows are:
              // title, row, divider, row, divider, row.
              model.barcodes.forEachIndexed { index, barcodeComponent ->
                if (index > 0) {
                  scope.divider(isSubSection = true)
                }
                scope.item {
                  PickupMBBarcodeRow(barcodeComponent, eventConsumer)(this)
                }
              }
            }

            is ShoppingListItemModel.PickupRxBarcodePresentInfoDelivery -> {
              scope.item { PickupRxWithPresentInfoSectionTitle(model)(this) }
              // Dividers separate the groups of info, not the rows inside one group; an empty
              // group still gets a divider before it when it is not the first.
              model.rxPickingProcessInfo.forEachIndexed { index, infoList ->
                if (index > 0) {
                  scope.divider(true)
                }
                infoList.forEach { info ->
                  scope.item { with(PickupRxPresentInfoRow(info)) { Content() } }
                }
              }
            }

            is ShoppingListItemModel.MixedCartHeader -> scope.item(content = `lambda-1013636708`)

            is ShoppingListItemModel.OrderItem -> {
              val isMultipleBatch = viewState.isMultiBatch

              // The pick-to-light lambda is wrapped in an RxJava Consumer because
              // AddOrderItemContent takes that type, while the change to-do and redesign rows
              // below take the Kotlin lambda directly.
              val p2lConsumer = Consumer<PickToLightEvent> { pickToLightConsumer.invoke(it) }

              // The decision comes from shouldAddTopDivider on the previous model, which is null
              // when this is the first model in the list.
              if (previousModel.shouldAddTopDivider()) {
                scope.divider(true)
              }

              val isToDoItem = model.isToDoItem
              val translationSpec = model.translationSpec
              val orderItem = model.orderItem

              if (isToDoItem) {
                // Order rows get stable keys so Compose can keep their state when rows move; lazy
                // lists require keys to be unique, so the key formats for different row kinds must
                // not clash.
                scope.item(key = orderItem.buildOrderItemKey()) {
                  AddOrderItemContent(
                    model = model,
                    pickToLightState = pickToLightState,
                    pickToLightEventConsumer = p2lConsumer,
                    currencyUtil = currencyUtil,
                    eventConsumer = eventConsumer,
                    isMultiBatch = isMultipleBatch,
                  )(this)
                }
                // The preference callout, when present, sits between the item row and its
                // instructions.
                model.preferenceOptionCallout?.let { callout ->
                  scope.item { AddPreferenceCalloutContent(callout = callout)(this) }
                }
                // Both branches end with the same instruction rows, so instructions always follow
                // the item they belong to.
                scope.addOrderItemInstruction(orderItem, translationSpec)
              } else {
                scope.item(key = orderItem.buildOrderItemKey()) {
                  AddOrderItemNotToDoContent(
                    model = model,
                    currencyUtil = currencyUtil,
                    eventConsumer = eventConsumer,
                    isMultiBatch = isMultipleBatch,
                  )(this)
                }
                scope.addOrderItemInstruction(orderItem, translationSpec)
              }
            }

            is ShoppingListItemModel.OrderAheadItem -> {
              val isMultipleBatch = viewState.isMultiBatch

              val p2lConsumer =
                Consumer<PickToLightEvent> { pickToLightConsumer.invoke(it) }

              if (previousModel.shouldAddTopDivider()) {
                scope.divider(true)
              }

              val orderItem = model.orderItem
              val productId = orderItem.item.productId
              // For an order item with id 42 this key is "order_ahead_item_42", a different prefix
              // from the keys of the other order row kinds.
              scope.item(key = "order_ahead_item_${orderItem.id}") {
                AddOrderAheadItemContent(
                  model = model,
                  pickToLightState = pickToLightState,
                  itemProductId = productId,
                  pickToLightEventConsumer = p2lConsumer,
                  currencyUtil = currencyUtil,
                  eventConsumer = eventConsumer,
                  isMultiBatch = isMultipleBatch,
                )(this)
              }
              scope.addOrderItemInstruction(model.orderItem, model.translationSpec)
            }

            is ShoppingListItemModel.OrderItemChange -> {
              val isMultipleBatch = viewState.isMultiBatch
              if (previousModel.shouldAddTopDivider()) {
                scope.divider(true)
              }

              scope.item(key = "order_item_change_${model.orderItem.id}") {
                AddOrderItemChangeContent(
                  model = model,
                  currencyUtil = currencyUtil,
                  eventConsumer = eventConsumer,
                  isMultiBatch = isMultipleBatch,
                )(this)
              }
              scope.addOrderItemInstruction(model.orderItem, model.translationSpec)
            }

            is ShoppingListItemModel.OrderItemChangeToDo -> {
              val isMultipleBatch = viewState.isMultiBatch
              if (previousModel.shouldAddTopDivider()) {
                scope.divider(true)
              }

              model.orderChangeLabel?.let { orderChangeLabel ->
                scope.item(key = "order_change_label${model.orderItem.id}") {
                  AddOrderItemChangeToDoLabelContent(label = orderChangeLabel)(this)
                }
              }

              // For id 42 this key is "order_item_change_todo42", which differs from the
              // "order_item_change_42" used by OrderItemChange.
              scope.item(key = "order_item_change_todo${model.orderItem.id}") {
                AddOrderItemChangeToDoContent(
                  model = model,
                  pickToLightState = pickToLightState,
                  pickToLightEventConsumer = pickToLightConsumer,
                  currencyUtil = currencyUtil,
                  isMultiBatch = isMultipleBatch,
                  eventConsumer = eventConsumer
                )(this)
              }
              scope.addOrderItemInstruction(model.orderItem, model.translationSpec)
            }

            is ShoppingListItemModel.RedesignOrderItemChange -> {
              val isMultipleBatch = viewState.isMultiBatch
              if (previousModel.shouldAddTopDivider()) {
                scope.divider(true)
              }

              scope.item(key = "redesign_order_item_change_${model.orderItem.id}") {
                RedesignOrderItemChangeContent(
                  model = model,
                  pickToLightState = pickToLightState,
                  currencyUtil = currencyUtil,
                  isMultiBatch = isMultipleBatch,
                  eventConsumer = eventConsumer,
                  pickToLightEventConsumer = pickToLightConsumer
                )(this)
              }
              scope.addOrderItemInstruction(model.orderItem, model.translationSpec)
            }

            is ShoppingListItemModel.AddItem -> {
              // The add-item row always gets a full-width divider above it, whatever model came
              // before.
              scope.divider(false)
              // With AllOrdersFilter the button shows the generic text; with any other filter the
              // customer's first name is formatted in, and a null name becomes an empty string.
              val addNewItemButtonText: TextSpec = when (viewState.selectedDeliveryFilter) {
                DeliveryFilter.AllOrdersFilter -> ResourceText(R.string.button_add_new_item)
                else -> ResourceTextWithFormatArgs(
                  R.string.button_add_new_item_for_customer,
                  listOf(model.customerFirstName.orEmpty())
                )
              }
              scope.addNewItemRow(
                label2TextSpec = ResourceText(R.string.sl_add_new_items_subtitle),
                buttonTextSpec = addNewItemButtonText,
                selectedDeliveryFilter = viewState.selectedDeliveryFilter,
                eventConsumer = eventConsumer
              )
            }

            is ShoppingListItemModel.AddItemWarningBanner -> {
              scope.divider(false)

              val spec = ShoppingListBannerSpec(
                text = model.bannerMessage.toTextSpec(),
                backgroundTint = ColorSpec.BrandMaxDark,
                textColor = ColorSpec.BrandTertiaryLight,
                bannerIcon = Icons.Insight.customize(ColorSpec.BrandMaxDark)
              )
              scope.addNewItemWarningBannerRow(spec)
            }

            is ShoppingListItemModel.EmptyState -> {
              // emptyAction stays null when the empty state has no action; otherwise the two
              // customer-specific actions get the first name formatted into their text, and every
              // other action uses its plain resource text.
              val emptyAction = model.state.action?.let { action ->
                val ctaText: TextSpec = when (action) {
                  ShoppingListItemModel.EmptyState.Action.CONTINUE_SHOPPING_FOR_CUSTOMER,
                  ShoppingListItemModel.EmptyState.Action.ADD_ITEM_FOR_A_CUSTOMER ->
                    ResourceTextWithFormatArgs(action.text, listOf(model.customerFirstName.orEmpty()))

                  else -> ResourceText(action.text)
                }
                // The click builds an EmptySectionAction and runs it only when tapped, using the
                // delivery filter from this snapshot of viewState.
                EmptyStateSpec.Action(
                  text = ctaText,
                  onClick = { EmptySectionAction(action, viewState.selectedDeliveryFilter, eventConsumer)() }
                )
              }
              scope.item { EmptySectionRowContent(model, emptyAction)(this) }
            }

            is ShoppingListItemModel.CancelOrderButton -> {
              // Unlike order rows, the cancel button uses a full-width divider when
              // shouldAddTopDivider allows one.
              if (previousModel.shouldAddTopDivider()) {
                scope.divider(false)
              }
              // When there is no first name, a resource string stands in for the name in both
              // cancel rows.
              val customerFirstName = model.customerFirstName?.toTextSpec()
                ?: ResourceText(com.instacart.shopper.shopping.list.R.string.is_customer)

              // The extra cancel row appears only with more than one delivery: deliveryCount 1
              // gives just the button, and 2 gives the row and then the button.
              if (model.deliveryCount > 1) {
                // A null key makes Compose identify this row by its position in the list.
                scope.item(key = null, contentType = null) {
                  CancelOrderRowContent(customerFirstName, model)(this)
                }
              }
              scope.item(key = null, contentType = null) {
                CancelOrderButtonContent(
                  name = customerFirstName,
                  eventConsumer = eventConsumer,
                  model = model
                )(this)
              }
            }

            is ShoppingListItemModel.ServiceMessage -> {
              scope.item {
                with(ServiceMessageRow(
                  model = model,
                  eventConsumer = eventConsumer
                )) { Content() }
              }
            }

            is ShoppingListItemModel.InfoMessage -> {
              scope.item {
                InfoMessageRowContent(model = model)(this)
              }
            }

            is ShoppingListItemModel.ReplacementTimerEducationBanner -> {
              scope.item {
                ReplacementTimerEducationContent(model = model)(this)
              }
            }

            is ShoppingListItemModel.BottomCancelOrderButton -> {
              // No row is added for this model
            }

            is ShoppingListItemModel.BypassCheckoutHeader -> {
              val headerData = model.headerData
              // Once the bypass header has been dismissed, no row is added, but this model still
              // becomes previousModel for the next divider check.
              if (!viewState.isBypassHeaderDismissed)
                scope.addBypassInformationalHeader(
                  header = headerData,
                  sheet = model.sheetData,
                  consumer = eventConsumer
                )
            }
          }
          // This assignment runs after every model, including those that add no rows, such as
          // BottomCancelOrderButton, so divider checks always see the model just before the
          // current one in itemList.
          previousModel = model
        }
      }
  }
}
