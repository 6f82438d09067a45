/*
 * Turns screen events into results, folds each result into an immutable OrderDetailsState, and
 * hands results to an effect stream. eventToResults gives each event type its own stream. Each
 * request-backed stream emits a Loading value and then Content or Error, so failures become
 * results and the merged stream never errors. updateStateWithResult builds the card list, the
 * validated device assignment data and the navigation data from a loaded response. It also runs
 * the sheet life cycle: show, select, send, replacement warning and dismiss. Sheet callbacks feed
 * new events back through processInput, so each step relies on the sheet delegate left by the step
 * before.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.sheet.ConfirmationSheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.rpc.ValidationScope
import com.instacart.shopper.state.ISWorkflowStateMachineImpl
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import com.instacart.shopper.store_status.common.DetailViewType
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import instacart.fulfillment.public_apis.orders.order_status.v1.DetailViewSection
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import javax.inject.Named

/**
 * Starts from a default OrderDetailsState(). deliveryId keys the detail load, the customer lookup,
 * the cancel call and the device assignment. runnerBatchId scopes batch-view loads and fills
 * orderBatchId for edit bags.
 */
class OrderDetailsVm(
  private val repo: StoreStatusRepo,
  internal val analytics: StoreStatusAnalyticsImpl,
  internal val iSWorkflowStateMachine: ISWorkflowStateMachineImpl,
  internal val batchRepo: ISBatchRepoApi,
  private val orderDeliveryApi: OrderDeliveryApi,
  @Named("batch_id") internal val runnerBatchId: Long,
  @Named("order_delivery_id") internal val deliveryId: Long,
  private val viewType: DetailViewType,
  private val orderDetailsRoulette: OrderDetailsRoulette,
) : MviVM<OrderDetailsEvent, OrderDetailsResult, OrderDetailsState, OrderDetailsEffect>(OrderDetailsState()) {
  /**
   * Set when edit bags opens staging through its deep link.
   */
  internal var editStagingLaunched: Boolean = false

  /**
   * Emits two values on success and one on failure. A successful load gives Loading then Content,
   * and each becomes a LoadResult through LoadResultMapper(event). A failed request skips Content,
   * and LoadResultErrorMapper turns the error into one last value.
   */
  internal fun getLoadResult(event: OrderDetailsEvent.LoadEvent): Observable<OrderDetailsResult> {
    // Batch views are scoped to the runner's batch, while delivery views pass no batch ID.
    val orderDetailsSingle = when (viewType) {
      // A Single, so the request yields at most one content value.
      DetailViewType.DETAIL_VIEW_TYPE_BATCH -> repo.getOrderDetails(deliveryId, runnerBatchId)
      DetailViewType.DETAIL_VIEW_TYPE_DELIVERY,
      DetailViewType.DETAIL_VIEW_TYPE_UNKNOWN -> repo.getOrderDetails(deliveryId, null)
    }
    // Content is wrapped before the stream is built, so Loading and Content share the ISLce type
    // that LoadResultMapper takes.
    return orderDetailsSingle
      .map<ISLce<GetDetailViewResponse>> { ISLce.Content(it) }
      .let {
        // concat subscribes to the request only after Loading is emitted, so the reducer always
        // sees the loading state first. onErrorReturn comes after concat. Without it, a failed
        // request would error the switchMap and end the merged result stream for every event type.
        Observable.concat(
          Observable.just<ISLce<GetDetailViewResponse>>(ISLce.Loading()),
          it.toObservable()
        )
      }.onErrorReturn(LoadResultErrorMapper)
      .map(LoadResultMapper(event))
  }

  override fun eventToResults(events: Observable<OrderDetailsEvent>): Observable<OrderDetailsResult> {
    // Each event type has its own stream. Request-backed streams use switchMap, so a newer event
    // of the same type cancels the older in-flight call and its stale result never lands. Resume
    // events use flatMap, so overlapping resumes each produce their results. Each resume reloads
    // with the default load event.
    return Observable.mergeArray(
      events.ofType(OrderDetailsEvent.LoadEvent::class.java).switchMap { event ->
        getLoadResult(event)
      },
      events.ofType(OrderDetailsEvent.ActivityResumedEvent::class.java)
        .flatMap({
          // A second argument of false keeps the error-delaying behaviour of flatMap off. In any
          // case, errors are already turned into values inside getLoadResult.
          getLoadResult(OrderDetailsEvent.LoadEvent())
        }, false),
      events.ofType(OrderDetailsEvent.ManualHandoffEvent::class.java).switchMap(ManualHandoffToResult(this)),
      events.ofType(OrderDetailsEvent.BackClickEvent::class.java).map {
        // Passes straight through; the reducer keeps state unchanged for this result.
        OrderDetailsResult.BackClickResult()
      },
      events.ofType(OrderDetailsEvent.CallCustomerEvent::class.java).switchMap {
        // Passes only the delivery's value on. The reducer ignores CallCustomerResult, so this
        // result matters only to resultsToEffects.
        orderDeliveryApi.deliveryOnce(deliveryId)
          .map { OrderDetailsResult.CallCustomerResult(it.value) }
          .toObservable()
      },
      events.ofType(OrderDetailsEvent.EditBagsEvent::class.java)
        .map { event ->
          val navData = NavigationData(
            showPrepareBagsButton = event.navigationData.showPrepareBagsButton,
            hideReportPrinterIssue = event.navigationData.hideReportPrinterIssue,
            shouldSeparateHeatedItems = event.navigationData.shouldSeparateHeatedItems,
            warehouseLocationId = event.navigationData.warehouseLocationId,
            orderBatchId = runnerBatchId,
            deepLink = event.navigationData.deepLink
          )
          // Only orderBatchId comes from the screen's batch; the other fields are copied from the
          // event.
          OrderDetailsResult.EditBagsResult(navData)
        },
      events.ofType(OrderDetailsEvent.CancelOrderEvent::class.java).switchMap {
        // cancelDelivery completes without a value, so andThen supplies the Content. startWithItem
        // puts Loading first, giving Loading then Content, or Loading then Error.
        orderDeliveryApi.cancelDelivery(deliveryId, "order_not_picked_up")
          .andThen(Observable.just<ISLce<Unit>>(ISLce.Content(Unit)))
          .startWithItem(ISLce.Loading())
          .onErrorReturn { ISLce.Error(throwable = it) }
          .map {
            OrderDetailsResult.CancelOrderResult(it)
          }
      },
      events.ofType(OrderDetailsEvent.ShowSheet::class.java).map {
        // Each ShowSheet builds a fresh sheet with no device selected and an idle assign button.
        // The callbacks hold this view model, so picks, assigns and dismisses come back as events.
        // The spec and the delegate each get their own DismissSheetCallback.
        OrderDetailsResult.ShowSheetResult(
          DeviceAssignmentSheetDelegate(
            spec = DeviceAssignmentSheetSpec(
              title = it.sheetData.title,
              sections = it.sheetData.sections,
              selectedDevice = null,
              assignButton = DeviceAssignmentSheetSpec.AssignButtonSpec(
                text = it.sheetData.assignButtonText,
                isLoading = false,
                onAssign = AssignDeviceSheetCallback(this)
              ),
              onDeviceSelected = SelectDeviceSheetCallback(this),
              onDismissRequest = DismissSheetCallback(this)
            ),
            onDismissRequest = DismissSheetCallback(this)
          )
        )
      },
      events.ofType(OrderDetailsEvent.SelectDevice::class.java).map(SelectDeviceToResult),
      events.ofType(OrderDetailsEvent.DismissDeviceAssignmentSheet::class.java).map {
        // Carries the sheet type so the reducer clears only the matching delegate.
        OrderDetailsResult.DismissSheetResult(SheetType.DEVICE_ASSIGNMENT)
      },
      events.ofType(OrderDetailsEvent.DismissReplacementWarningSheet::class.java).map {
        // Replacement warning dismissals are tagged separately from device sheet dismissals.
        OrderDetailsResult.DismissSheetResult(SheetType.REPLACEMENT_WARNING)
      },
      events.ofType(OrderDetailsEvent.AssignDeviceEvent::class.java).switchMap { event ->
        repo.assignDevice(
          deliveryId = deliveryId,
          shopperId = event.device.shopperId,
          replaceExistingOrder = event.replaceExistingOrder
        )
          .map<ISLce<AssignDeviceResponseDto>> { ISLce.Content(it.toDto()) }
          .toObservable()
          .startWithItem(ISLce.Loading())
          .onErrorReturn { ISLce.Error(throwable = it) }
          .map { OrderDetailsResult.AssignDeviceResult(it, event.device) }
      }
    )
  }

  /**
   * Pure reducer: it returns a new state per result and never mutates oldState. Sheet steps depend
   * on the delegate already in state, so results must arrive in the order the sheet produced them.
   */
  override fun updateStateWithResult(oldState: OrderDetailsState, result: OrderDetailsResult): OrderDetailsState {
    return when (result) {
      is OrderDetailsResult.LoadResult -> {
        // For Loading, exactly one of isLoading and isRefreshing is true. A refreshing load sets
        // isRefreshing to true and isLoading to false; a first load does the reverse.
        when (val response = result.detailViewResponseLce) {
          is Loading -> oldState.copy(isLoading = !result.isRefreshing, isRefreshing = result.isRefreshing)
          is Content -> {
            val getDetailViewResponse = response.contentPacket
            val title = getDetailViewResponse.title
            val showSlider = getDetailViewResponse.show_slider
            val showCallButton = getDetailViewResponse.show_call_button
            // Cards are separated by dividers, except between a shopper section and an issue section right after it.
            val cardContent = response.contentPacket.cards.mapIndexed { index, content ->
              listOfNotNull(
                OrderDetailsContent.CardContent(content),
                if (
                  index != response.contentPacket.cards.lastIndex &&
                  !(
                    content.order_detail_view_card?.detail_view_section == DetailViewSection.DETAIL_VIEW_SECTION_SHOPPER &&
                      response.contentPacket.cards.getOrNull(index + 1)?.order_detail_view_card?.detail_view_section == DetailViewSection.DETAIL_VIEW_SECTION_ISSUE
                    )
                ) {
                  // Example: sections SHOPPER, ISSUE, OTHER give Card, Card, Divider, Card. The
                  // first card gets no divider because an issue card follows it, and the last card
                  // never gets one.
                  OrderDetailsContent.Divider()
                } else {
                  // listOfNotNull drops this null, so a card without a divider adds just the one
                  // entry.
                  null
                }
              )
            }.flatten()

            // device_assignment is optional, and no device assignment is shown when it is absent.
            // Missing display texts fall back to "" after logIfNullOrBlank. Sheet data, sections
            // and each shopper ID go through the require checks instead of a fallback.
            val screenDetails = OrderDetailsScreenDetails(
              title = title,
              showHandoffSlider = showSlider,
              showCallButton = showCallButton,
              contents = cardContent,
              deviceAssignment = getDetailViewResponse.device_assignment?.let { deviceAssignment ->
                with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                  // Each nested level opens its own ValidationScope with the same arguments, so
                  // the checks inside it run under that scope.
                  OrderDetailsScreenDetails.ManualBatchingDeviceAssignment(
                    buttonText = deviceAssignment.button_text.logIfNullOrBlank("Device assignment button text") ?: "",
                    sheetData = deviceAssignment.sheet_data?.let { sheetData ->
                      with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                        // mapTo(ArrayList()) builds new lists, so the state does not share list
                        // instances with the response.
                        OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSelectionSheetModel(
                          title = sheetData.title.logIfNullOrBlank(title = "Device selection sheet title") ?: "",
                          sections = sheetData.sections.requireNotEmpty(title = "Device selection sheet sections").mapTo(ArrayList()) { section ->
                            with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                              // A section with no devices maps to an empty device list; only the
                              // section list itself is checked for emptiness.
                              OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSection(
                                title = section.title.logIfNullOrBlank(title = "Device section title") ?: "",
                                devices = section.devices.mapTo(ArrayList()) { device ->
                                  OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.Device(
                                    name = device.name.logIfNullOrBlank(title = "Device name") ?: "",
                                    shopperId = device.shopper_id.requireNotNullOrBlank(title = "Device shopper ID")
                                  )
                                }
                              )
                            }
                          },
                          assignButtonText = sheetData.assign_button_text.logIfNullOrBlank(title = "Device selection sheet assign button text") ?: ""
                        )
                      }
                    }.requireNotNull(title = "Device assignment sheet data")
                  )
                }
              },
              editButton = getDetailViewResponse.edit_staging_button?.let {
                // Built only when edit_staging_button is present. deepLink is null when either
                // action level is missing.
                OrderDetailsScreenDetails.EditButton(
                  buttonText = it.text,
                  deepLink = it.action?.action?.deep_link
                )
              }
            )

            // Response flags replace the matching navigation fields. orderBatchId keeps its value
            // from the old navigation data. The edit button's deep link is copied in, so a later
            // edit bags event carries it. When the pull-to-refresh toggle is off,
            // isSwipeRefreshEnabled becomes null.
            oldState.copy(
              isLoading = false,
              isRefreshing = false,
              navigationData = oldState.navigationData.copy(
                showPrepareBagsButton = getDetailViewResponse.show_prepare_bags_button,
                hideReportPrinterIssue = getDetailViewResponse.hide_report_printer_issue,
                shouldSeparateHeatedItems = getDetailViewResponse.should_separate_heated_items,
                warehouseLocationId = getDetailViewResponse.warehouse_location_id,
                deepLink = screenDetails.editButton?.deepLink
              ),
              orderDetailsScreenDetails = screenDetails,
              isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true)
            )
          }

          is Error -> oldState.copy(isLoading = false, isRefreshing = false)
        }
      }

      is OrderDetailsResult.ManualHandoffResult -> {
        // True only while the handoff result is Loading; Content or Error turns it off.
        oldState.copy(
          orderDetailsScreenDetails = oldState.orderDetailsScreenDetails.copy(
            manualHandoffInProgress = result.batchLce is Loading
          )
        )
      }

      is OrderDetailsResult.BackClickResult -> {
        // No state change for back clicks.
        oldState
      }

      is OrderDetailsResult.CallCustomerResult -> {
        // No state change; the customer call result is handled only by effects.
        oldState
      }

      is OrderDetailsResult.CancelOrderResult -> {
        // Same rule as the handoff: cancelOrderInProgress is true only while the cancel is
        // Loading.
        oldState.copy(
          orderDetailsScreenDetails = oldState.orderDetailsScreenDetails.copy(
            cancelOrderInProgress = result.cancelLce is Loading
          )
        )
      }

      is OrderDetailsResult.EditBagsResult -> {
        // Replaces navigationData wholesale. Results from eventToResults set orderBatchId from
        // runnerBatchId, a non-null Long, so on that path isLoading comes out false.
        oldState.copy(
          isLoading = result.navigationData.orderBatchId == null,
          navigationData = result.navigationData
        )
      }

      is OrderDetailsResult.ShowSheetResult -> {
        // Opening a sheet disables swipe refresh when the toggle is on. When it is off, the value
        // is null.
        oldState.copy(
          sheetDelegate = result.sheetDelegate,
          isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(false)
        )
      }

      is OrderDetailsResult.SelectDeviceResult -> {
        // The cast needs the device assignment sheet to be showing; a null or other delegate makes
        // it throw. The selection arrives from that sheet's own callback.
        val delegate = oldState.sheetDelegate as DeviceAssignmentSheetDelegate
        // The spec is copied with the new selection and the delegate is rebuilt around it, keeping
        // the old dismiss handler.
        oldState.copy(
          sheetDelegate = DeviceAssignmentSheetDelegate(
            spec = delegate.spec.copy(selectedDevice = result.selectedDevice),
            onDismissRequest = delegate.onDismissRequest
          )
        )
      }

      is OrderDetailsResult.DismissSheetResult -> {
        var newState = oldState
        val sheetDelegateToClear = oldState.sheetDelegate
        // The type check keeps a stale dismiss from closing a different sheet. For example, the
        // warning sheet may have replaced the device sheet when a DEVICE_ASSIGNMENT dismiss
        // arrives. The delegate is then a ConfirmationSheetDelegate, so the warning stays open.
        if ((sheetDelegateToClear is DeviceAssignmentSheetDelegate && result.sheetType == SheetType.DEVICE_ASSIGNMENT) ||
          (sheetDelegateToClear is ConfirmationSheetDelegate && result.sheetType == SheetType.REPLACEMENT_WARNING)
        ) {
          // With the toggle on, closing the sheet also re-enables swipe refresh.
          if (orderDetailsRoulette.rouletteClient.evaluate(FeatureToggle("application_experience_order_details_pull_to_refresh_fix_android"))) {
            newState = newState.copy(sheetDelegate = null, isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true))
          } else {
            // With the toggle off, only the sheet is cleared and the swipe refresh setting is
            // kept.
            newState = newState.copy(sheetDelegate = null)
          }
        }
        // With no matching delegate, the state comes back unchanged.
        newState
      }

      is OrderDetailsResult.AssignDeviceResult -> {
        // The Loading branch also covers a resend from the warning sheet. That sheet is built with
        // dismissOnButtonsClick set to false, so it is still showing when Loading arrives and it
        // gets the loading buttons.
        when (val lce = result.assignDeviceResponseLce) {
          is Loading -> {
            // While the assignment request is in flight, the buttons show loading and their click
            // handlers are removed so the same request cannot be sent twice. Dismiss handlers, text
            // and identifiers are kept, and any other delegate is left as is.
            when (val oldSheet = oldState.sheetDelegate) {
              is DeviceAssignmentSheetDelegate -> oldState.copy(
                sheetDelegate = DeviceAssignmentSheetDelegate(
                  spec = oldSheet.spec.copy(
                    assignButton = oldSheet.spec.assignButton.copy(
                      isLoading = true
                    )
                  ),
                  onDismissRequest = oldSheet.onDismissRequest
                )
              )
              is ConfirmationSheetDelegate -> oldState.copy(
                sheetDelegate = ConfirmationSheetDelegate(
                  oldSheet.spec.copy(
                    buttons = when (val oldButtons = (oldSheet.spec.buttons)) {
                      is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary -> {
                        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                          primaryButton = oldButtons.primaryButton.copy(
                            loading = true,
                            onClick = {}
                          ),
                          secondaryButton = oldButtons.secondaryButton.copy(
                            loading = true,
                            onClick = {}
                          )
                        )
                      }
                      is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental -> {
                        // Handled like Primary, so a warning sheet keeps its button layout while
                        // loading. The flag and uuid passed below keep the delegate's identity.
                        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                          detrimentalButton = oldButtons.detrimentalButton.copy(
                            loading = true,
                            onClick = {}
                          ),
                          secondaryButton = oldButtons.secondaryButton.copy(
                            loading = true,
                            onClick = {}
                          )
                        )
                      }
                    }
                  ),
                  oldSheet.dismissOnActionButtonClick,
                  oldSheet.uuid
                )
              )
              else -> oldState
            }
          }
          is Content -> {
            // Any outcome other than the replacement warning closes the sheet.
            val assignDeviceResponse = lce.contentPacket
            when (assignDeviceResponse.result) {
              // The server asks for confirmation before the device's current order is replaced.
              DeviceAssignmentResult.REQUIRES_REPLACEMENT_WARNING -> {
                val warningSheet = assignDeviceResponse.warningSheet
                // A warning result with no sheet data closes the sheet, just as a success does.
                if (warningSheet != null) {
                  // The confirm button resends the request for the selected device with
                  // replaceExistingOrder set to true. The cancel button goes through the
                  // type-checked dismiss path.
                  oldState.copy(
                    sheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                      title = warningSheet.title.toTextSpec(),
                      description = warningSheet.subtitle.toTextSpec(),
                      buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                        primaryButton = SheetSpec.Button(
                          text = warningSheet.primaryButtonText.toTextSpec(),
                          loading = false,
                          onClick = {
                            processInput(
                              OrderDetailsEvent.AssignDeviceEvent(
                                device = result.selectedDevice,
                                replaceExistingOrder = true
                              )
                            )
                          }
                        ),
                        secondaryButton = SheetSpec.Button(
                          text = warningSheet.secondaryButtonText.toTextSpec(),
                          loading = false,
                          onClick = {
                            processInput(OrderDetailsEvent.DismissReplacementWarningSheet())
                          }
                        )
                      )
                    ).toSheetDelegate(dismissOnButtonsClick = false),
                    isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(false)
                  )
                } else {
                  // Clears the sheet and re-enables swipe refresh when the toggle is on. The other
                  // results and errors below do the same.
                  oldState.copy(sheetDelegate = null, isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true))
                }
              }
              else -> oldState.copy(sheetDelegate = null, isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true))
            }
          }
          is Error -> oldState.copy(sheetDelegate = null, isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true))
        }
      }
    }
  }

  /**
   * Every result, even one that only changes state, switches away from the previous effect stream.
   * A pending workflow route lookup is disposed as soon as any later result arrives.
   */
  override fun resultsToEffects(results: Observable<OrderDetailsResult>): Observable<OrderDetailsEffect> {
    return results.switchMap(ResultsToEffects(this))
  }

  // Null while the pull-to-refresh fix is off, leaving the current setting untouched.
  fun calculateIsSwipeRefreshEnabled(enabled: Boolean): Boolean? {
    // Evaluates the toggle on each call with no caching, so a change in the toggle shows up at the
    // next reduced result.
    return if (orderDetailsRoulette.rouletteClient.evaluate(FeatureToggle("application_experience_order_details_pull_to_refresh_fix_android"))) {
      enabled
    } else {
      // Example: with the toggle off, calculateIsSwipeRefreshEnabled(true) returns null, not true.
      null
    }
  }
}
