/*
 * Runs a bin-scanning screen where the shopper scans a bin barcode to assign a bin and cart
 * position to one order item. A ScreenLoad event reads the screen details, the order items of
 * every delivery on the screen, the scan-bin flow step and the batch. From these it works out
 * which cart positions are taken and which are free, builds the screen content, and then listens
 * for barcode scans. A scan that carries a bin id becomes either a wrong-bin sheet or a
 * confirmation sheet, which is kept in state. Confirming, or tapping unable to scan, emits a
 * navigation effect and leaves state unchanged.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.FlowCompletionData
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.scanbin.impl.R
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import org.json.JSONObject

/**
 * The view model starts from an empty ScanBinState(). The ids in scanBinParams (batch, delivery,
 * order item, flow type and source) are read from every branch below, so one instance serves one
 * order item's scan-bin step.
 */
class ScanBinVM(
    val transformer: ScanBinTransformerImpl,
    val binAssignmentFlowRepo: BinAssignmentFlowRepoImpl,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val batchRepo: ISBatchRepoApi,
    val scanBinParams: ScanBinParams,
    val scanActions: ScanActionsImpl,
    val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<ScanBinEvent, ScanBinResult, ScanBinState, ScanBinEffect>(ScanBinState()) {

  /**
   * Each event type is mapped to its own result stream. Only the ScreenLoad branch does I/O and
   * holds a long-lived barcode subscription; the other branches map one event to one result.
   */
  override fun eventToResults(eventStream: Observable<ScanBinEvent>): Observable<ScanBinResult> {
    // mergeArray keeps every branch subscribed at once, so results from the different event types
    // interleave in arrival order.
    return Observable.mergeArray(
        eventStream.ofType<ScanBinEvent.ScreenLoad>().switchMap {

          // Only the first emission of the screen details is used. The delivery matching
          // scanBinParams.deliveryId must be present, and if it is missing error() throws inside
          // flatMap and the Single fails.
          val screenDetailsAndOrderItems = omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false)
              .firstOrError()
              .flatMap { screenDetails ->
                val delivery = screenDetails.picking_order_deliveries
                    .find { it.order_delivery_id == scanBinParams.deliveryId }
                    ?: error("Delivery ${scanBinParams.deliveryId} not found in screen details")
                // Order items are requested for every delivery on the screen, not only this one.
                // The wrong-bin check and the set of taken positions both need bins from other
                // deliveries.
                orderItemsRepo.orderItemsStream(screenDetails.picking_order_deliveries.map { it.order_delivery_id }, false)
                    .firstOrError()
                    .map { orderItems -> Pair(delivery, orderItems) }
              }

          // The zip waits for both the screen data and the flow step, and a failure in either
          // fails the whole load.
          Single.zip(
              screenDetailsAndOrderItems,
              binAssignmentFlowRepo.scanBinFlow(scanBinParams.shopperOrderItemId, scanBinParams.flowType, scanBinParams.flowSource)
          ) { deliveryAndOrderItems, scanBinStep ->
            Triple(deliveryAndOrderItems.first, deliveryAndOrderItems.second, scanBinStep)
          }.flatMap { (delivery, orderItems, scanBinStep) ->
            val scannedOrderItem = orderItems.first { it.id == scanBinParams.shopperOrderItemId }
            // scannedOrderItem is found with first, which throws and fails the load if the item is
            // absent. The assigned positions shown are those of that item's delivery.
            val deliveryOrderItems = orderItems.filter { it.orderDeliveryId == scannedOrderItem.orderDeliveryId }
            // cartPosition is a string, and values that do not parse as Int are dropped. For
            // example "3", "1", "3", "A" gives [1, 3].
            val assignedCartPositions: List<Int> = deliveryOrderItems.mapNotNull { it.binAssignment?.cartPosition?.toIntOrNull() }
                .distinct()
                .sorted()
            // This set covers every delivery on the screen, so positions held by other customers
            // are never offered as free.
            val allAssignedCartPositions =
                orderItems.mapNotNull { it.binAssignment?.cartPosition?.toIntOrNull() }.toSet()

            // A batch with a null value gives no possible positions. Example: possible [1, 2, 3,
            // 4] with {1, 3} in use gives available [2, 4].
            batchRepo.batchOnce(scanBinParams.batchId, true).map {
              val availableCartPositions =
                  it.value?.possibleCartPositions.orEmpty().filterNot { it in allAssignedCartPositions }.sorted()
              // A missing customer gives empty-string names rather than failing.
              val subtitle = Subtitle(
                  batchRank = delivery.batch_rank.toInt(),
                  customerFirstNameLastInitial = delivery.customer?.first_name_with_last_initial ?: "",
              )
              val assignedCartLocations = AssignedCartLocations(
                  customerFirstName = delivery.customer?.first_name ?: "",
                  cartPositions = assignedCartPositions,
              )
              // A flow step without a view or instructions yields an empty instruction list.
              val instructions = scanBinStep.view?.instructions?.instructions.orEmpty().map {
                Instruction(it.imageUrl, it.title, it.description)
              }
              // scanActions and batchId are carried along because the barcode view spec below is
              // built from the content.
              ScreenLoadContent(subtitle, assignedCartLocations, availableCartPositions, instructions, scanActions, scanBinParams.batchId)
            }.map { content -> Pair(orderItems, content) }
          }.toObservable().switchMap { (orderItems, content) ->
            val subtitle = content.subtitle
            // From here on the content is turned into UI specs. The order items are kept alongside
            // it because the barcode branch checks bins against them.
            val assignedCartLocations = content.assignedCartLocations
            val cartPositions = assignedCartLocations.cartPositions
            // The subtitle wording depends on whether this delivery already has a numeric cart
            // position.
            val subtitleRes = if (cartPositions.isNotEmpty()) {
              R.string.scan_bin_add_to_open_bin_subtitle
            } else {
              R.string.scan_bin_assign_subtitle
            }
            // The batch rank picks the identifier icon shown next to the customer name.
            val screenSubtitleSpec = ScreenSubtitleSpec(
                identifierIconsId(subtitle.batchRank!!),
                ResourceTextWithFormatArgs(subtitleRes, listOf(subtitle.customerFirstNameLastInitial)),
            )
            // The scanner sends batch_id with each scan, and its results arrive on
            // scanActions.barcodeStream, which is read below.
            val barcodeScanViewSpec = BarcodeScanViewSpec(
                content.scanActions,
                SimpleScanSendParamsEmitter(mapOf("batch_id" to content.batchId)),
                ISBarcodeIntent.BinScan,
            )
            // The assigned-bins section spec is null when this delivery has no numeric positions.
            val assignedCartLocationsSpec = if (cartPositions.isEmpty()) {
              null
            } else {
              // The color is looked up once for all badges. A null color leaves the plain Tote
              // icon.
              val toteColor = identifierIconsId(subtitle.batchRank!!).color()
              AssignedCartLocationsSectionSpec(
                  ResourceTextWithFormatArgs(
                      R.string.scan_bin_assigned_bins_heading,
                      listOf(assignedCartLocations.customerFirstName)
                  ),
                  cartPositions.map { cartPosition ->
                    val toteIcon: IconSlot = toteColor?.let { Icons.Tote.customize(it) } ?: Icons.Tote
                    // Each badge is labelled with its position number, for example 3 becomes "3".
                    ToteBadgeSpec(toteIcon, cartPosition.toString().toTextSpec())
                  },
              )
            }
            // With no free positions a message takes the place of the badge list.
            val availableCartLocationsContent: AvailableCartLocationsContent =
                if (content.availableCartPositions.isEmpty()) {
                  AvailableCartLocationsContent.Message(ResourceText(R.string.scan_bin_all_bins_assigned_message))
                } else {
                  // Free-position badges use the uncolored Tote icon, unlike the assigned ones.
                  AvailableCartLocationsContent.Badges(
                      content.availableCartPositions.map { ToteBadgeSpec(Icons.Tote, it.toString().toTextSpec()) }
                  )
                }
            // This section is always present and only its content varies.
            val availableCartLocationsSpec = AvailableCartLocationsSectionSpec(
                ResourceText(R.string.scan_bin_available_bins_heading),
                availableCartLocationsContent,
            )
            // Instructions start collapsed. The toggle callback feeds ToggleInstructions back
            // through processInput, and updateStateWithResult rebuilds the spec from it.
            val instructionsSpec = InstructionsSectionSpec(
                ResourceText(R.string.scan_bin_instructions_heading),
                false,
                { processInput(ScanBinEvent.ToggleInstructions(it)) },
                content.instructions.map { instruction ->
                  InstructionItemSpec(
                      NetworkImage(instruction.imageUrl, null),
                      instruction.title?.toAttributedTextSpec(transformer.idsTransformer).orEmpty(),
                      instruction.description?.toAttributedTextSpec(transformer.idsTransformer).orEmpty(),
                  )
                },
            )
            // A tap here becomes UnableToScanClick, which only emits a navigation effect.
            val unableToScanSpec = UnableToScanSpec(
                ResourceText(R.string.scan_bin_unable_to_scan),
                { processInput(ScanBinEvent.UnableToScanClick) },
            )
            // The screen title is fixed, while every section comes from the specs built above.
            val screenContent = UiState.Content(
                ResourceText(R.string.scan_bin_screen_title),
                screenSubtitleSpec,
                barcodeScanViewSpec,
                assignedCartLocationsSpec,
                availableCartLocationsSpec,
                instructionsSpec,
                unableToScanSpec,
                null,
            )

            // concat emits the content first and only then subscribes to the barcode stream, so a
            // sheet can never arrive before content exists. A new ScreenLoad event switches away
            // from the previous scan subscription.
            Observable.concat<ScanBinResult>(
                Observable.just(ScanBinResult.ScreenLoad(screenContent)),
                scanActions.barcodeStream.toObservable().ofType<ScanResult.BarcodeDetected>()
                    .flatMap { barcodeDetected ->
                      val scannedBinId = try {
                        // The barcode text is parsed as a JSON object. Non-JSON text throws and is
                        // caught, and a missing or empty bin_id gives null.
                        JSONObject(barcodeDetected.barcode.barcode).optString("bin_id").takeIf { it.isNotEmpty() }
                      } catch (e: Exception) {
                        null
                      }

                      // A scan without a bin id produces no sheet, and at the end no result at
                      // all.
                      val sheetDelegate: SheetDelegate? = if (scannedBinId == null) {
                        null
                      } else {
                        // firstOrNull is used here, so a missing item yields no sheet instead of
                        // the error the load step raises.
                        val currentScannedOrderItem = orderItems.firstOrNull { it.id == scanBinParams.shopperOrderItemId }
                        // A bin already assigned to an item of another delivery is the wrong bin
                        val binScanSheet: BinScanSheet? = if (currentScannedOrderItem == null) {
                          // Anything else falls through to the confirmation sheet, including a bin
                          // already used by another item of the same delivery.
                          null
                        } else if (orderItems.any {
                              it.orderDeliveryId != currentScannedOrderItem.orderDeliveryId &&
                                  it.binAssignment?.binId == scannedBinId
                            }) {
                          // The wrong-bin sheet reuses the screen's subtitle data and position
                          // lists, so it shows the same assigned and free positions as the screen.
                          BinScanSheet.WrongBin(
                              customerFirstNameLastInitial = content.subtitle.customerFirstNameLastInitial,
                              batchRank = content.subtitle.batchRank,
                              assignedCartPositions = content.assignedCartLocations.cartPositions,
                              availableCartPositions = content.availableCartPositions,
                          )
                        } else {
                          // Example: the bin is not yet assigned, no positions are free, and the
                          // highest used is 5, so the position is "6". With no numeric positions
                          // in use at all, it is "1". scannedBinId carries the scanned bin
                          // id.
                          val binAssignedOrderItem = orderItems
                              .firstOrNull { it.binAssignment?.binId == scannedBinId }
                          // Keep the bin's cart position, else the first free one, else the one after the highest in use
                          BinScanSheet.Confirmation(
                              scannedBinId = scannedBinId,
                              customerFirstName = content.assignedCartLocations.customerFirstName,
                              scannedCartPosition = binAssignedOrderItem?.binAssignment?.cartPosition
                                  ?: (content.availableCartPositions.firstOrNull()?.toString()
                                  ?: (
                                      orderItems
                                          .mapNotNull { orderItem -> orderItem.binAssignment?.cartPosition?.toIntOrNull() }
                                          .maxOrNull()
                                          ?.let { max -> max + 1 }?.toString()
                                  ) ?: "1"),
                              hasAvailableBins = content.availableCartPositions.isNotEmpty(),
                          )
                        }

                        // The sheet choice is converted to a SheetDelegate. Confirmation maps to a
                        // standard confirmation sheet and WrongBin to a custom delegate.
                        when (binScanSheet) {
                          // No sheet choice means no delegate, and the scan is dropped.
                          null -> null
                          is BinScanSheet.Confirmation -> {
                            // The description names the customer only when free positions exist.
                            val description: TextSpec = if (binScanSheet.hasAvailableBins) {
                              ResourceTextWithFormatArgs(
                                  R.string.scan_bin_confirmation_description,
                                  listOf(binScanSheet.customerFirstName)
                              )
                            } else {
                              // This text is used when the derived position came from the bin
                              // itself or from the highest position in use plus one.
                              ResourceText(R.string.scan_bin_confirmation_description_no_available_bins)
                            }
                            // The title's format args are the scanned bin id and the customer's
                            // first name.
                            val title = ResourceTextWithFormatArgs(
                                R.string.scan_bin_confirmation_title,
                                listOf(binScanSheet.scannedBinId, binScanSheet.customerFirstName)
                            )
                            // Confirming sends the bin id and derived position.
                            // ConfirmBinAssignment then completes the flow, handled further down.
                            val confirmButton = SheetSpec.Button(
                                ResourceText(R.string.scan_bin_confirmation_confirm),
                                {
                                  processInput(ScanBinEvent.ConfirmBinAssignment(
                                      binId = binScanSheet.scannedBinId,
                                      cartPosition = binScanSheet.scannedCartPosition
                                  ))
                                },
                                false,
                            )
                            // Cancel and dismissal both send DismissSheet, which clears the sheet
                            // in state and leaves the scan subscription running.
                            val cancelButton = SheetSpec.Button(
                                ResourceText(R.string.scan_bin_confirmation_cancel),
                                { processInput(ScanBinEvent.DismissSheet) },
                                false,
                            )
                            // The buttons are passed to Primary as cancel first, then confirm.
                            SheetSpec.StandardSheet.ConfirmationSheet(
                                title,
                                description,
                                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(cancelButton, confirmButton),
                                { processInput(ScanBinEvent.DismissSheet) },
                            ).toSheetDelegate()
                          }
                          is BinScanSheet.WrongBin -> {
                            // A single emptiness check picks both the subtitle and the description
                            // wording.
                            val assignedCartPositions = binScanSheet.assignedCartPositions
                            val wrongBinSubtitleRes = if (assignedCartPositions.isNotEmpty()) {
                              R.string.scan_bin_wrong_bin_subtitle_assigned
                            } else {
                              R.string.scan_bin_wrong_bin_subtitle_no_assigned
                            }
                            val wrongBinDescriptionRes = if (assignedCartPositions.isNotEmpty()) {
                              R.string.scan_bin_wrong_bin_description_assigned
                            } else {
                              R.string.scan_bin_wrong_bin_description_no_assigned
                            }
                            // batchRank comes from the screen's subtitle data.
                            val batchRank = binScanSheet.batchRank!!
                            // The assigned badges are tinted with the batch color, matching the
                            // main screen's assigned section.
                            val toteColor = identifierIconsId(batchRank).color()
                            val assignedBadges = assignedCartPositions.map { cartPosition ->
                              val toteIcon: IconSlot = toteColor?.let { Icons.Tote.customize(it) } ?: Icons.Tote
                              ToteBadgeSpec(toteIcon, cartPosition.toString().toTextSpec())
                            }
                            val wrongBinSubtitleSpec = WrongBinSubtitleSpec(
                                identifierIconsId(batchRank),
                                ResourceTextWithFormatArgs(
                                    wrongBinSubtitleRes,
                                    listOf(binScanSheet.customerFirstNameLastInitial)
                                ),
                            )
                            // Free positions appear as badges, or as the all-assigned message when
                            // there are none, just as on the main screen.
                            val availableBinsContent: WrongBinAvailableBinsContent =
                                if (binScanSheet.availableCartPositions.isEmpty()) {
                                  WrongBinAvailableBinsContent.Message(ResourceText(R.string.scan_bin_all_bins_assigned_message))
                                } else {
                                  WrongBinAvailableBinsContent.Badges(
                                      binScanSheet.availableCartPositions.map {
                                        ToteBadgeSpec(Icons.Tote, it.toString().toTextSpec())
                                      }
                                  )
                                }
                            // The scan-bin button only dismisses the sheet. The barcode
                            // subscription is still active, so the next scan builds a fresh sheet.
                            val wrongBinSheetSpec = WrongBinSheetSpec(
                                ResourceText(R.string.scan_bin_wrong_bin_title),
                                wrongBinSubtitleSpec,
                                ResourceText(wrongBinDescriptionRes),
                                assignedBadges,
                                WrongBinAvailableBinsSpec(
                                    ResourceText(R.string.scan_bin_available_bins_heading),
                                    availableBinsContent
                                ),
                                ResourceText(R.string.scan_bin_wrong_bin_scan_bin),
                                { processInput(ScanBinEvent.DismissSheet) },
                            )
                            // The delegate receives the same DismissSheet handler used for the
                            // sheet's own button.
                            WrongBinSheetDelegate(wrongBinSheetSpec, { processInput(ScanBinEvent.DismissSheet) })
                          }
                        }
                      }

                      // Each scan that yields a sheet emits BinScanned, which replaces any sheet
                      // already showing.
                      if (sheetDelegate != null) {
                        Observable.just<ScanBinResult>(ScanBinResult.BinScanned(sheetDelegate))
                      } else {
                        // An empty Observable lets flatMap skip scans without a sheet.
                        Observable.empty<ScanBinResult>()
                      }
                    }
            )
          }
        },
        eventStream.ofType<ScanBinEvent.DismissError>().map { ScanBinResult.Error(null) },
        eventStream.ofType<ScanBinEvent.DismissSheet>().map { ScanBinResult.DismissSheet },
        eventStream.ofType<ScanBinEvent.ToggleInstructions>().map {
          // The expanded flag comes straight from the UI callback.
          ScanBinResult.ToggleInstructions(it.expanded)
        },
        eventStream.ofType<ScanBinEvent.UnableToScanClick>().map {
          // The identifier is built from the screen's own ids.
          val itemIdentifier = ItemIdentifier(
            scanBinParams.batchId,
            scanBinParams.deliveryId,
            scanBinParams.shopperOrderItemId
          )
          // The current screen is passed as fromScreen, so the flow continues from the scan-bin
          // step without a bin assignment.
          val forwardScreen = PickingFlowScreen.RouteScreen.ScanBin(
            itemIdentifier = itemIdentifier,
            flowSource = scanBinParams.flowSource,
            flowType = scanBinParams.flowType
          )
          // ContinueFlow carries the same item identifier and flow type as the screen.
          val navigationEvent = NavigationEvent.ContinueFlow(
            itemIdentifier = itemIdentifier,
            flowType = scanBinParams.flowType,
            fromScreen = forwardScreen
          )
          // Effect results leave state unchanged and are passed on by resultsToEffects.
          ScanBinResult.Effect(ScanBinEffect.ForwardFlowNavigationEvent(navigationEvent))
        },
      eventStream.ofType<ScanBinEvent.ConfirmBinAssignment>().map {
        // Confirmation completes the flow with a BinAssignment built from the sheet's bin id and
        // position string. No repository call is made here.
        ScanBinResult.Effect(ScanBinEffect.ForwardFlowNavigationEvent(NavigationEvent.FlowCompleted(
          scanBinParams.shopperOrderItemId,
          scanBinParams.flowType,
          FlowCompletionData.BinAssignmentCompleted(
              binAssignment = BinAssignment(binId = it.binId, cartPosition = it.cartPosition),
          )
        )))
      },
    )
  }

  /**
   * This reducer returns a new state for each result. Results that need content are ignored while
   * content is still null.
   */
  override fun updateStateWithResult(state: ScanBinState, result: ScanBinResult): ScanBinState {
    return when (result) {
      is ScanBinResult.ScreenLoad -> state.copy(uiState = state.uiState.copy(isLoading = false, content = result.content))
      is ScanBinResult.ToggleInstructions -> {
        // A toggle before content exists is ignored. The spec is rebuilt with only expanded
        // changed, keeping its handler and items.
        val content = state.uiState.content ?: return state
        // The instructions spec is rebuilt with only the expanded flag changed.
        val instructionsSectionSpec = content.instructionsSectionSpec
        val newContent = content.copy(
            instructionsSectionSpec = InstructionsSectionSpec(
                heading = instructionsSectionSpec.heading,
                expanded = result.expanded,
                onExpandToggle = instructionsSectionSpec.onExpandToggle,
                items = instructionsSectionSpec.items,
            )
        )
        // Only the content is replaced, so the loading and error fields are kept as they are.
        state.copy(uiState = state.uiState.copy(content = newContent))
      }
      is ScanBinResult.BinScanned -> {
        // A scan result that arrives before content exists is dropped. Otherwise its sheet
        // replaces the current one.
        val content = state.uiState.content ?: return state
        state.copy(uiState = state.uiState.copy(content = content.copy(sheetDelegate = result.sheetDelegate)))
      }
      is ScanBinResult.DismissSheet -> {
        // Clearing the delegate hides any sheet, whether confirmation or wrong-bin.
        val content = state.uiState.content ?: return state
        state.copy(uiState = state.uiState.copy(content = content.copy(sheetDelegate = null)))
      }
      is ScanBinResult.Error -> state.copy(uiState = state.uiState.copy(errorContentSpec = result.throwable?.toErrorSpec { processInput(ScanBinEvent.DismissError) }))
      is ScanBinResult.Effect -> state
    }
  }

  /**
   * Errors are wrapped as Error results. The reducer turns them into an error spec whose dismiss
   * action sends DismissError, which maps to Error(null) and clears the spec.
   */
  override fun errorResult(error: Throwable): ScanBinResult = ScanBinResult.Error(error)

  /**
   * Only Effect results become effects. Every other result only changes state.
   */
  override fun resultsToEffects(resultsStream: Observable<ScanBinResult>): Observable<ScanBinEffect> {
    return resultsStream.ofType<ScanBinResult.Effect>().map { it.effect }
  }
}
