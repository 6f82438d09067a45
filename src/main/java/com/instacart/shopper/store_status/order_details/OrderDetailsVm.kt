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
 * Turns screen events into results, folds them into OrderDetailsState and derives one-off effects
 * such as navigation.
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
   * Set when edit staging is evaluated and consumed by the next batching-lock check. The
   * batching-lock evaluator therefore runs at most once per edit-staging evaluation.
   */
  internal var editStagingLaunched: Boolean = false

  override fun eventToResults(events: Observable<OrderDetailsEvent>): Observable<OrderDetailsResult> {
    fun getLoadResult(event: OrderDetailsEvent.LoadEvent): Observable<OrderDetailsResult.LoadResult> {
      // Active views are scoped to the runner's batch, while delivered views pass no batch ID.
      val orderDetailsSingle = when (viewType) {
        DetailViewType.ACTIVE -> repo.getOrderDetails(deliveryId, runnerBatchId)
        DetailViewType.DELIVERED -> repo.getOrderDetails(deliveryId, null)
      }
      return orderDetailsSingle
        .map { it.toLceResult() }
        .let {
          // Loading is emitted before the request. Because onErrorReturn sits after the concat, a
          // failed request ends with an Error item after Loading instead of terminating the merged
          // result stream.
          Observable.concat(
            Observable.just<ISLce<GetDetailViewResponse>>(ISLce.Loading()),
            it.toObservable()
          )
        }.onErrorReturn { it.toLceError() }
        .map {
          OrderDetailsResult.LoadResult(
            event.isRefreshing,
            it
          )
        }
    }

    // Each event type has its own stream. Request-backed streams use switchMap, so a newer event
    // of the same type cancels the older in-flight call and its stale result never lands. Resume
    // events use flatMap, so overlapping resumes each produce their results. Each resume emits the
    // batching-lock action once the UI model is non-null, and also reloads with the default load
    // event.
    return Observable.mergeArray(
      events.ofType(OrderDetailsEvent.LoadEvent::class.java).switchMap { event ->
        getLoadResult(event)
      },
      events.ofType(OrderDetailsEvent.ActivityResumedEvent::class.java)
        .flatMap({ event ->
          Observable.merge(
            event.uiState.uiModel
              .filterNotNull()
              .take(1L)
              .map { OrderDetailsResult.ActivityResumedResult(OrderDetailsResult.ActivityResumedResult.Action.EVAL_BATCHING_LOCK) },
            getLoadResult(OrderDetailsEvent.LoadEvent.DEFAULT)
          )
        }, false),
      events.ofType(OrderDetailsEvent.ManualHandoffEvent::class.java).switchMap { event ->
        batchRepo.handoffToAnotherDevice(
          batchId = runnerBatchId,
          alertLaneId = event.deviceShopperId
        ).map {
          OrderDetailsResult.ManualHandoffResult(
            it.toLceResult()
          )
        }
      },
      events.ofType(OrderDetailsEvent.BackClickEvent::class.java).map {
        OrderDetailsResult.BackClickResult
      },
      events.ofType(OrderDetailsEvent.CallCustomerEvent::class.java).map {
        OrderDetailsResult.CallCustomerResult(it.navigationData)
      },
      events.ofType(OrderDetailsEvent.EditBagsEvent::class.java)
        .switchMap { event ->
          analytics.orderDetailsEditBagsOnClicked()
          // The click is logged when the event is handled, before the lookup. It stays logged even
          // if a newer click cancels the request.
          orderDeliveryApi.getOrderDeliveryInfo(deliveryId = event.deliveryId)
            .map { orderDeliveryInfo ->
              val navData = NavigationData(
                showPrepareBagsButton = event.navigationData.showPrepareBagsButton,
                hideReportPrinterIssues = event.navigationData.hideReportPrinterIssues,
                separateHeatLampItemsTextSpec = event.navigationData.separateHeatLampItemsTextSpec,
                warehouseLocationId = event.navigationData.warehouseLocationId,
                orderBatchId = orderDeliveryInfo.orderBatchId
              )
              // Only orderBatchId comes from the delivery lookup; the other fields are copied from
              // the event.
              OrderDetailsResult.EditBagsResult(navData)
            }
        },
      events.ofType(OrderDetailsEvent.CancelOrderEvent::class.java).switchMap { event ->
        orderDeliveryApi.cancelOrder(event.deliveryId)
          .map {
            OrderDetailsResult.CancelOrderResult(
              it.toLceResult()
            )
          }
      },
      events.ofType(OrderDetailsEvent.ShowSheet::class.java).map {
        OrderDetailsResult.ShowSheetResult(it.delegate)
      },
      events.ofType(OrderDetailsEvent.SelectDevice::class.java).map {
        OrderDetailsResult.SelectDeviceResult(it.selectedId)
      },
      events.ofType(OrderDetailsEvent.DismissDeviceAssignmentSheet::class.java).map {
        OrderDetailsResult.DismissSheetResult(SheetType.DEVICE_ASSIGNMENT)
      },
      events.ofType(OrderDetailsEvent.DismissReplacementWarningSheet::class.java).map {
        OrderDetailsResult.DismissSheetResult(SheetType.REPLACEMENT_WARNING)
      },
      events.ofType(OrderDetailsEvent.AssignDeviceEvent::class.java).switchMap { event ->
        orderDeliveryApi.assignDevice(
          orderDeliveryId = event.orderDeliveryId,
          proposedDeviceBatchId = event.proposedBatchId,
          selectedAssignmentDeviceId = event.selectedAssignmentDeviceId,
          batchReplacementConfirmed = event.batchReplacementConfirmed
        )
          .map { OrderDetailsResult.AssignDeviceResult(it.toLceResult()) }
      }
    )
  }

  override fun updateStateWithResult(oldState: OrderDetailsState, result: OrderDetailsResult): OrderDetailsState {
    return when (result) {
      is OrderDetailsResult.LoadResult -> {
        // A refresh keeps the current content visible and shows the refresh indicator instead of
        // the full loading state. An Error clears both flags but keeps the previous screen
        // details.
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
                  // For cards shopper, issue, other, the list becomes shopper, issue, divider,
                  // other. No divider follows the last card.
                  OrderDetailsContent.Divider()
                } else {
                  null
                }
              )
            }.flatten()

            val screenDetails = OrderDetailsScreenDetails(
              title = title,
              showSlider = showSlider,
              showCallButton = showCallButton,
              content = cardContent,
              manualBatchingDeviceAssignment = getDetailViewResponse.device_assignment?.let { deviceAssignment ->
                with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                  // Text fields fall back to an empty string. Sections, shopper IDs and the sheet
                  // data itself go through require checks with no fallback.
                  OrderDetailsScreenDetails.ManualBatchingDeviceAssignment(
                    buttonText = deviceAssignment.button_text.logIfNullOrBlank("Device assignment button text") ?: "",
                    deviceSelectionSheet = deviceAssignment.sheet_data?.let { sheetData ->
                      with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                        OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSelectionSheetModel(
                          title = sheetData.title.logIfNullOrBlank(title = "Device selection sheet title") ?: "",
                          deviceSections = sheetData.sections.requireNotEmpty(title = "Device selection sheet sections").map { section ->
                            with(ValidationScope("manual_batching", GetDetailViewResponse::class.java.name)) {
                              OrderDetailsScreenDetails.ManualBatchingDeviceAssignment.DeviceSection(
                                title = section.title.logIfNullOrBlank(title = "Device section title") ?: "",
                                devices = section.devices.map { device ->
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
                OrderDetailsScreenDetails.EditButton(
                  text = it.text,
                  deepLink = it.action?.action?.deep_link
                )
              }
            )

            // The edit button deep link is copied into navigation data so the edit-bags navigation
            // can carry it.
            oldState.copy(
              isLoading = false,
              isRefreshing = false,
              navigationData = oldState.navigationData.copy(
                showPrepareBagsButton = getDetailViewResponse.show_prepare_bags_button,
                hideReportPrinterIssues = getDetailViewResponse.hide_report_printer_issue,
                separateHeatLampItemsTextSpec = getDetailViewResponse.should_separate_heated_items,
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
        // The flag is true only while the handoff request is loading; content and error both clear
        // it.
        oldState.copy(
          orderDetailsScreenDetails = oldState.orderDetailsScreenDetails.copy(
            isManualHandoffLoading = result.batchLce is Loading
          )
        )
      }

      is OrderDetailsResult.BackClickResult -> {
        oldState
      }

      is OrderDetailsResult.CallCustomerResult -> {
        oldState
      }

      is OrderDetailsResult.CancelOrderResult -> {
        // Same rule as the handoff flag: content or error clears it.
        oldState.copy(
          orderDetailsScreenDetails = oldState.orderDetailsScreenDetails.copy(
            isCancelOrderLoading = result.cancelLce is Loading
          )
        )
      }

      is OrderDetailsResult.EditBagsResult -> {
        // A missing orderBatchId keeps the screen loading, matching the edit-bags effect, which
        // emits nothing in that case.
        oldState.copy(
          isLoading = result.navigationData.orderBatchId == null,
          navigationData = result.navigationData
        )
      }

      is OrderDetailsResult.ShowSheetResult -> {
        oldState.copy(
          sheetDelegate = result.sheetDelegate,
          isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(false)
        )
      }

      is OrderDetailsResult.SelectDeviceResult -> {
        // Assumes the device-assignment sheet is showing. Any other delegate, including null,
        // makes this cast throw.
        val delegate = oldState.sheetDelegate as DeviceAssignmentSheetDelegate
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
        // Clears only when the shown sheet matches the dismissed type. Suppose the device sheet
        // was already replaced by the replacement warning. A late device-sheet dismiss then leaves
        // the warning open.
        if ((sheetDelegateToClear is DeviceAssignmentSheetDelegate && result.sheetType == SheetType.DEVICE_ASSIGNMENT) ||
          (sheetDelegateToClear is ConfirmationSheetDelegate && result.sheetType == SheetType.REPLACEMENT_WARNING)
        ) {
          // With the toggle on, closing a sheet also re-enables pull-to-refresh. With it off, the
          // refresh setting is left untouched.
          if (orderDetailsRoulette.rouletteClient.evaluate(FeatureToggle("application_experience_order_details_pull_to_refresh_fix_android"))) {
            newState = newState.copy(sheetDelegate = null, isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(true))
          } else {
            newState = newState.copy(sheetDelegate = null)
          }
        }
        newState
      }

      is OrderDetailsResult.AssignDeviceResult -> {
        when (val lce = result.assignDeviceResponseLce) {
          is Loading -> {
            // While the assignment request is in flight, button click handlers are removed so the
            // same request cannot be sent twice. Dismiss handlers, text and identifiers are kept,
            // and any other delegate is left as is.
            when (val oldSheet = oldState.sheetDelegate) {
              is DeviceAssignmentSheetDelegate -> oldState.copy(
                sheetDelegate = DeviceAssignmentSheetDelegate(
                  spec = oldSheet.spec.copy(
                    assignButton = oldSheet.spec.assignButton.copy(
                      onClick = null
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
                            onClick = null
                          ),
                          secondaryButton = oldButtons.secondaryButton.copy(
                            onClick = null
                          )
                        )
                      }
                      is SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental -> {
                        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                          detrimentalButton = oldButtons.detrimentalButton.copy(
                            onClick = null
                          ),
                          secondaryButton = oldButtons.secondaryButton.copy(
                            onClick = null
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
            val assignDeviceResponse = lce.contentPacket
            // Any result other than a replacement warning closes the sheet and re-enables refresh.
            when (assignDeviceResponse.result) {
              DeviceAssignmentResult.REQUIRES_REPLACEMENT_WARNING -> {
                val warningSheet = assignDeviceResponse.warningSheet
                if (warningSheet != null) {
                  // The confirm button resends the request echoed in this response, not the
                  // original event, with batchReplacementConfirmed set to true. The cancel button
                  // goes through the type-checked dismiss path.
                  oldState.copy(
                    sheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                      title = warningSheet.title.toTextSpec(),
                      subtitle = warningSheet.subtitle.toTextSpec(),
                      buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                        primaryButton = SheetSpec.Button(
                          text = warningSheet.primaryButtonText.toTextSpec(),
                          onClick = {
                            hitEvent(
                              OrderDetailsEvent.AssignDeviceEvent(
                                orderDeliveryId = result.assignDeviceResponseLce.contentPacketOrNull()?.warningSheet?.request?.deliveryId,
                                selectedAssignmentDeviceId = result.assignDeviceResponseLce.contentPacketOrNull()?.warningSheet?.request?.selectedAssignmentDeviceId,
                                proposedBatchId = result.assignDeviceResponseLce.contentPacketOrNull()?.warningSheet?.request?.proposedBatchId,
                                batchReplacementConfirmed = true
                              )
                            )
                          },
                          dismissOnClick = false
                        ),
                        secondaryButton = SheetSpec.Button(
                          text = warningSheet.secondaryButtonText.toTextSpec(),
                          onClick = {
                            hitEvent(OrderDetailsEvent.DismissReplacementWarningSheet)
                          },
                          dismissOnClick = false
                        )
                      ),
                      learnMoreButton = null
                    ).toSheetDelegate(),
                    isSwipeRefreshEnabled = calculateIsSwipeRefreshEnabled(false)
                  )
                } else {
                  // A replacement warning without sheet data is handled like any other outcome and
                  // closes the sheet.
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
   * A pending edit-bags navigation or a workflow evaluator is disposed as soon as any later result
   * arrives.
   */
  override fun resultsToEffects(results: Observable<OrderDetailsResult>): Observable<OrderDetailsEffect> {
    return results.switchMap { result ->
      when (result) {
        is OrderDetailsResult.ActivityResumedResult -> {
          var onResumeResult: Observable<OrderDetailsEffect> = Observable.empty()
          if (result.action == OrderDetailsResult.ActivityResumedResult.Action.EVAL_BATCHING_LOCK) {
            // Reset before the evaluator is added, so later resumes skip the batching-lock check
            // until edit staging is evaluated again.
            if (editStagingLaunched) {
              editStagingLaunched = false
              // Emits the launch effect only when the engaged state reports batching locked;
              // otherwise nothing is emitted.
              onResumeResult = iSWorkflowStateMachine.addEvaluator("onResume") { primaryState ->
                val batchingLocked =
                  if ((primaryState as? PrimaryState.Engaged)?.isBatchingLocked == true) {
                    BatchingLocked.LOCKED_BY_MANUAL_BATCHING.name
                  } else null
                batchingLocked?.let {
                  Observable.just(
                    OrderDetailsEffect.View.LaunchBatchingLocked(
                      true,
                      it
                    )
                  )
                } ?: Observable.empty()
              }
            }
          }
          Observable.merge(
            when (result.action) {
              OrderDetailsResult.ActivityResumedResult.Action.EVAL_EDIT_STAGING -> {
                editStagingLaunched = true
                iSWorkflowStateMachine.addEvaluator("OrderDetailsVm") { primaryState ->
                  val canEditStaging = (primaryState as? PrimaryState.Engaged)?.orderStatusState?.canEditStaging
                  // Nothing is emitted when the primary state is not engaged or carries no
                  // edit-staging flag.
                  if (canEditStaging == null) {
                    Observable.empty()
                  } else {
                    Observable.just(OrderDetailsEffect.EditStaging(canEditStaging))
                  }
                }
              }
              OrderDetailsResult.ActivityResumedResult.Action.EVAL_BATCHING_LOCK -> Observable.empty()
            },
            onResumeResult
          )
        }

        is OrderDetailsResult.BackClickResult -> {
          Observables.FINISH_ACTIVITY_SINGLE.toObservable()
        }

        is OrderDetailsResult.CallCustomerResult -> {
          val navigationData = result.navigationData
          Observable.just(
            OrderDetailsEffect.View.DialOrderIssues(
              deliveryId = deliveryId,
              warehouseShiftId = navigationData.hideReportPrinterIssues.ifTrue { null } ?: navigationData.warehouseLocationId
            )
          )
        }

        is OrderDetailsResult.EditBagsResult -> {
          navigateToEditBags(result.navigationData).toObservable()
        }

        else -> Observable.empty()
      }
    }
  }

  private fun navigateToEditBags(navigationData: NavigationData): Single<OrderDetailsEffect.View.NavigateToEditBags> {
    // Without a batch ID no navigation is emitted. The state stays loading, because isLoading is
    // set from the same missing ID, until a later result replaces it.
    navigationData.orderBatchId ?: return Single.never()
    // Only the first printable-init value is used. If that source completes empty, firstOrError
    // fails the single.
    val printableInitLce = Observables.printableInitLce.firstOrError().cache()
    // Both the eligibility check and the printable-init value must arrive before navigating. An
    // error from either fails this effect.
    return Singles.zip(
      batchRepo.isEligibleForBatchFinalize(navigationData.orderBatchId),
      printableInitLce
    ).map { (eligibility, printableInit) ->
      OrderDetailsEffect.View.NavigateToEditBags(
        orderBatchId = navigationData.orderBatchId.toString(),
        showPrepareBags = navigationData.showPrepareBagsButton,
        printableBagsEnabled = printableInit.initialized && printableInit.enabled,
        prepareAllRequiredItems = navigationData.separateHeatLampItemsTextSpec.ifTrue { false },
        navigationData = OrderDetailsEffect.View.NavigateToEditBags.NavData(
          deepLink = navigationData.deepLink,
          showAllowBagChanges = eligibility.showBagChanges?.showAllowContinueBagChanges(
            showNotYetPacked = eligibility.showNotYetPacked,
            showNeedsReview = eligibility.showNeedsReview,
            hasOwner = eligibility.hasOwner
          ) ?: false,
          showRequestReassignment = eligibility.showRequestReassignment,
          showCancelReassignment = eligibility.showCancelReassignment,
          showStartPacking = eligibility.showStartPacking,
          showContinuePacking = eligibility.showContinuePacking,
          showFinishPacking = true,
          showCannotFindItems = eligibility.cannotFindItems,
          ineligibilityInfo = eligibility.ineligibilityInfo?.description
        )
      )
    }
  }

  // Null while the pull-to-refresh fix is off, leaving the current setting untouched.
  fun calculateIsSwipeRefreshEnabled(enabled: Boolean): Boolean? {
    return if (orderDetailsRoulette.rouletteClient.evaluate(FeatureToggle("application_experience_order_details_pull_to_refresh_fix_android"))) {
      enabled
    } else {
      null
    }
  }
}
