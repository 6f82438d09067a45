package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PickingItemPackagesListFlow
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.OrderItemActionSelector
import com.instacart.shopper.picking.utils.PickedItemRepo
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseFactory
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseImpl
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

class MultiScanWeightPackagesVM(
  @Named("batch_id")
  val batchId: Long,
  @Named("order_delivery_id")
  val deliveryId: Long,
  @Named("shopper_order_item_id")
  val shopperOrderItemId: Long,
  val flowType: FlowType,
  val flowSource: FlowSource,
  val multiScanRepo: WhiskPreferencesImpl,
  val multiScanFlowRepo: MultiScanFlowRepoImpl,
  val pickedItemRepo: PickedItemRepo,
  val orderItemsRepo: ISOrderItemsRepoApi,
  val transformer: MultiScanWeightPackagesTransformerImpl,
  val clientMonitoring: ClientMonitoringApi,
  val systemNotifier: SystemMessageNotifier,
  val orderItemActionSelector: OrderItemActionSelector,
  val analytics: MultiScanWeightPackagesAnalyticsUseCaseImpl,
  factory: ValidatePickedItemUseCaseFactory,
  private val omegaStateTransitioner: OmegaStateTransitioner,
) : MviVM<MultiScanWeightPackagesEvent, MultiScanWeightPackagesResult, MultiScanWeightPackagesState, MultiScanWeightPackagesEffect>(
  MultiScanWeightPackagesState()
) {

  /**
   * This is bound to the same transitioner that supplies screen details in performSubmit.
   */
  val validatePickedItemUseCase: ValidatePickedItemUseCaseImpl = factory.create(omegaStateTransitioner)

  override fun eventToResults(events: Observable<MultiScanWeightPackagesEvent>): Observable<out MultiScanWeightPackagesResult> =
    Observable.mergeArray<MultiScanWeightPackagesResult>(
      events.ofType(MultiScanWeightPackagesEvent.ScreenLoad::class.java).switchMap(::onScreenLoad),
      events.ofType(MultiScanWeightPackagesEvent.DismissError::class.java)
        .map { MultiScanWeightPackagesResult.Error(null) },
      events.ofType(MultiScanWeightPackagesEvent.AddPackageClicked::class.java).switchMap {
        // The counter is incremented as soon as the event arrives, before analytics or flow
        // loading.
        clientMonitoring.increment("multi_scan.package.added", null)
        // Analytics failures are swallowed so that navigation still happens.
        analytics.fireMultiScanEvent("multi_scan.packages.add_package_button_tap")
          .onErrorComplete()
          .andThen(
            multiScanFlowRepo.packagesListFlow(shopperOrderItemId, flowType, flowSource)
              .toObservable()
              .map { flow ->

                val ids = ItemIdentifier(batchId, deliveryId, shopperOrderItemId)

                val targetScreen = PickingFlowScreen.RouteScreen.MultiScanPackagesList(
                  ids = ids,
                  flow = flow,
                  flowSource = flowSource,
                  flowType = flowType
                )

                val effects = MultiScanWeightPackagesResult.Effect(
                  MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
                    NavigationEvent.ContinueFlow(
                      ids = ids,
                      flowType = flowType,
                      fromScreen = targetScreen
                    )
                  )
                )

                effects
              }
          )

      },
      events.ofType(MultiScanWeightPackagesEvent.SubmitButtonClicked::class.java)
        .switchMap(::onSubmitButtonClicked),
      events.ofType(MultiScanWeightPackagesEvent.ConfirmSubmitWithWarning::class.java)
        .switchMap {
          // The sheet is closed before submitting. performSubmit is only subscribed after the
          // analytics call completes or fails.
          Observable.concat(
            analytics
              .fireMultiScanEvent("multi_scan.packages_list.confirmation_sheet.primary_button_tap")
              .onErrorComplete()
              .andThen(
                Observable.just(MultiScanWeightPackagesResult.ShowSheet(null))
              ),
            performSubmit()
          )
        },
      events.ofType(MultiScanWeightPackagesEvent.RemovePackageIconClicked::class.java)
        .switchMap(::onRemovePackageIconClicked),
      events.ofType(MultiScanWeightPackagesEvent.ConfirmRemovePackage::class.java)
        .switchMap { event ->
          clientMonitoring.increment("multi_scan.package.removed", null)
          // The package is removed only after analytics finishes. The sheet is closed only after
          // the removal completes.
          analytics.fireMultiScanEvent("multi_scan.packages_list.confirmation_sheet.primary_button_tap")
            .onErrorComplete()
            .andThen(
              multiScanRepo.removePackage(event.packageId).andThen(
                Observable.just(MultiScanWeightPackagesResult.ShowSheet(null))
              )
            )
        },
      events.ofType(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick::class.java)
        .switchMap(::onGoBackBtnConfirmationSheetClick),
      events.ofType(MultiScanWeightPackagesEvent.DismissSheet::class.java)
        .switchMap {
          analytics.fireMultiScanEvent("multi_scan.packages.dismiss")
            .onErrorComplete()
            .andThen(
              Observable.just(MultiScanWeightPackagesResult.ShowSheet(null))
            )
        }
    )

  /**
   * The load is a single snapshot. It waits for all four sources, and if any one fails, the whole
   * load fails.
   */
  private fun onScreenLoad(
    action: MultiScanWeightPackagesEvent.ScreenLoad
  ): Observable<out MultiScanWeightPackagesResult> =
    Single.zip(
      pickedItemRepo.pickedItem(),
      orderItemsRepo.orderItemOnce(shopperOrderItemId),
      multiScanFlowRepo.packagesListFlow(shopperOrderItemId, flowType, flowSource),
      multiScanRepo.getPackagesOnce(shopperOrderItemId)
    ) { pickedItem: ISOptional<ISItem>, orderItemOptional: ISOptional<ISOrderItem>, flow: PickingItemPackagesListFlow, packages: List<MultiScanPackage> ->
      ScreenLoadData(pickedItem, packages, flow, orderItemOptional)
    }
      .toObservable()
      .map { data -> MultiScanWeightPackagesResult.ScreenLoad(transformer.transform(data)) }

  /**
   * Packages, order item, picked item and screen details are all re-read when submit runs, not
   * taken from the displayed state. firstOrError takes the current screen details and fails if
   * that stream completes without emitting.
   */
  fun performSubmit(): Observable<MultiScanWeightPackagesResult> {
    val packages: Single<List<MultiScanPackage>> = multiScanRepo.getPackagesOnce(shopperOrderItemId)

    return Single.zip(
      orderItemsRepo.orderItemOnce(shopperOrderItemId),
      packages,
      pickedItemRepo.pickedItem(),
      omegaStateTransitioner.stateRpcData<GetScreenDetailsResponse>().firstOrError(),
      { orderItem: ISOptional<ISOrderItem>,
        packages: List<MultiScanPackage>,
        pickedItem: ISOptional<ISItem>,
        screenDetails: GetScreenDetailsResponse ->

        MultiScanWeightPackagesVM.SubmitFormData(
          orderItem,
          packages,
          pickedItem,
          screenDetails
        )
      }
    )
      .flatMapObservable { data ->
        val orderItemOpt = data.orderItemOptional
        val packages = data.packages
        val pickedItemOpt = data.pickedItemOptional
        val screenDetails = data.screenDetails
        // The branch depends on an exact match with the screen title. Any other title throws here,
        // ending this submit stream. The onErrorReturn further down does not turn that into an
        // Error result.
        when (screenDetails.title) {
          "Submit packages" -> {

            // The package weights are summed in ounces and then checked as the actual weight of
            // the picked item.
            transformer.getPackagesWeightTotal(packages)
              .toObservable()
              .flatMap { weightInOz ->
                val pickedItem =
                  pickedItemOpt.requireValue("Picked item is null at MultiScanWeightPackagesVM")


                // The packages are passed as the replacements being validated against the picked
                // item.
                validatePickedItemUseCase
                  .withPickedItem(pickedItem)
                  .withReplacements(packages)
                  .withActualWeight(AmountInUnit(weightInOz, StandardQtyUnit.OUNCES))
                  .invoke()
                  .flatMapObservable {
                    // On Pass, the info notice is emitted before the navigation event, since
                    // concat preserves order. Both effects use the packages' itemQty sum in
                    // eaches. For example, packages of 2 and 3 give a quantity of 5.
                    when (it) {
                      is ValidatePickedItemUseCase.Result.Pass ->
                        Observable.concat(
                          Observable.just(
                            MultiScanWeightPackagesResult.Effect(
                              MultiScanWeightPackagesEffect.ShowSystemNotice(
                                SystemMessage.Shown(
                                  title = ApiText.AndroidResId(R.string.picking_validate_no_match_outgoing),
                                  style = SystemMessageStyle.InfoShort
                                )
                              )
                            )
                          ),

                          Observable.just(
                            MultiScanWeightPackagesResult.Effect(
                              MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
                                NavigationEvent.OnPickedItemAvailable(
                                  identifiers = ItemIdentifier(
                                    batchId = batchId,
                                    deliveryId = deliveryId,
                                    orderItemId = shopperOrderItemId
                                  ),
                                  actionInfo = orderItemActionSelector.getActionInfo(
                                    orderItemOpt
                                  ).requireValue(),
                                  ongoingTask = ScanningOngoingTask.MultiScanViaWeight(
                                    quantity = packages.sumOf { it.itemQty },
                                    units = StandardQtyUnit.EACHES
                                  ),
                                  product = pickedItem.product,
                                  replacementContext = Optional.of(
                                    ReplacementContext(
                                      quantity = AmountInEaches.fromStandard(
                                        Amount.fromStandard(
                                          amount = packages.sumOf { it.itemQty },
                                          units = StandardQtyUnit.EACHES
                                        )
                                      ),
                                      entries = packages
                                    )
                                  ),
                                  shopperErrorReason = Optional.empty()
                                )
                              )
                            )
                          )
                        )

                      is ValidatePickedItemUseCase.Result.Fail -> {

                        when (it) {
                          is ValidatePickedItemUseCase.Result.Fail.NoMatches -> {
                            // The sheet lists the product name and "quantity unit", for example
                            // the quantity followed by the unit name with a single space between
                            // them.
                            Observable.just(
                              MultiScanWeightPackagesResult.Effect(
                                MultiScanWeightPackagesEffect.ShowSheet(
                                  MissingFieldsSheetDelegate(
                                    fields = listOf(
                                      MissingFieldItem(
                                        field = ApiText.AndroidResId(R.string.package_sheet_item_title),
                                        fieldValue = ApiText.BackendString(pickedItem.product.name)
                                      ),
                                      MissingFieldItem(
                                        field = ApiText.AndroidResId(R.string.shopper_item_details_count_per_unit),
                                        fieldValue = ApiText.BackendString("${pickedItem.quantity} ${pickedItem.unit.name}")
                                      )
                                    )
                                  )
                                )
                              )
                            )
                          }

                          is ValidatePickedItemUseCase.Result.Fail.NotMatched -> {
                            // Shows the remaining quantity, in the picked item's unit, next to the
                            // quantity scanned so far.
                            Observable.just(
                              MultiScanWeightPackagesResult.Effect(
                                MultiScanWeightPackagesEffect.ShowSheet(
                                  UnmatchedSheetDelegate(
                                    item = pickedItem,
                                    totalQty = AmountInUnit.fromStandard(
                                      Amount.fromStandard(
                                        amount = it.totalRemainingQty.value,
                                        units = pickedItem.unit
                                      )
                                    ),
                                    scannedQty = AmountInUnit.fromStandard(
                                      it.scannedQtyInPickedUnits
                                    )
                                  )
                                )
                              )
                            )
                          }

                          is ValidatePickedItemUseCase.Result.Fail.NoScannableBarcodeOrWeight -> {

                            Observable.just(
                              MultiScanWeightPackagesResult.Effect(
                                MultiScanWeightPackagesEffect.ShowSheet(
                                  NoScannableBarcodeConfirmationSheetDelegate(
                                    item = pickedItem,
                                    screenDelegate = when (pickedItem.type) {
                                      // Weighted items go back to scale scanning with the quantity
                                      // scanned so far.
                                      ISItem.Type.WEIGHTED -> NoScannableBarcodeScreenDelegate.ForScaleScanning(
                                        scannedQty = it.scannedQty,
                                        outgoingItemSpec = ScannableItem.WeightedItem
                                      )

                                      // All non-weighted types go back to barcode scanning for the
                                      // required quantity and the item's barcode.
                                      ISItem.Type.FIXED,
                                      ISItem.Type.VARIABLE_FIXED,
                                      ISItem.Type.UNKNOWN -> NoScannableBarcodeScreenDelegate.ForBarcodeScanning(
                                        scannableItem = ScannableItem.ByBarcode(
                                          orderedItemQty = AmountInUnit.fromStandard(
                                            Amount.fromStandard(
                                              amount = it.requiredQty.value,
                                              units = it.requiredQty.baseUnits
                                            )
                                          ),
                                          scannableBarcode = pickedItem.barcode
                                        )
                                      )
                                    }
                                  )
                                )
                              )
                            )
                          }
                        }
                      }

                    }

                  }
                  .onErrorReturn {
                    // This covers failures from validation and from building the result effects,
                    // such as requireValue on the action info. A missing picked item, or a failure
                    // while totalling the weight, happens upstream of it and is not caught here.
                    MultiScanWeightPackagesResult.Error(it)
                  }


              }


          }

          "Drop off packages" -> onAction()
          else -> error("Unexpected title: ${screenDetails.title}")
        }

      }


  }

  /**
   * Validation of flow, packages and picked item decides whether to submit, warn, or show the
   * missing fields.
   */
  private fun onSubmitButtonClicked(
    action: MultiScanWeightPackagesEvent.SubmitButtonClicked
  ): Observable<out MultiScanWeightPackagesResult> {

    val packages =
      multiScanRepo.getPackagesOnce(shopperOrderItemId)

    val flow: Single<PickingItemPackagesListFlow> =
      multiScanFlowRepo.packagesListFlow(shopperOrderItemId, flowType, flowSource)

    val orderItem =
      orderItemsRepo.orderItemOnce(shopperOrderItemId)

    val pickedItem =
      pickedItemRepo.pickedItem()

    return Single.zip(
      flow,
      packages,
      pickedItem,
      orderItem
    ) { flow: PickingItemPackagesListFlow, packages: List<MultiScanPackage>, pickedItemOptional: ISOptional<ISItem>, orderItemOptional: ISOptional<ISOrderItem> ->
      SubmitValidationData(flow, packages, pickedItemOptional, orderItemOptional)
    }
      .flatMapObservable { data ->

        transformer.validateAll(data.flow, data.packages, data.pickedItemOptional)
          .flatMapObservable {
            // The error header, when present, comes first, followed by the warnings. For example,
            // header H and warnings [W1, W2] give [H, W1, W2].
            val combinedWarnings = listOfNotNull(it.errorHeader) + it.warnings

            // A submission that is valid and confirmed goes straight to performSubmit, with no
            // analytics event.
            if (it.isValid && it.isConfirmed)
              performSubmit()
            else if (it.hasWarnings && !it.isConfirmed)
              // Unconfirmed warnings open a confirmation sheet. ConfirmSubmitWithWarning then
              // closes it and calls performSubmit. The analytics error is not swallowed here, so
              // the sheet is emitted only once the event completes.
              analytics.fireMultiScanEvent("multi_scan.packages.submit_button_tap")
                .andThen(
                  Observable.just(
                    MultiScanWeightPackagesResult.ShowSheet(
                      WarningsConfirmationSheetDelegate(
                        packageWarnings = combinedWarnings,
                        affectedPackageIds = it.affectedPackageIds
                      )
                    )
                  )
                )
            else
              analytics
                .fireMultiScanEvent("multi_scan.packages.submit_button_tap")
                .andThen(
                  analytics
                    .fireMultiScanEvent("multi_scan.packages_list.invalid_sheet.impression")
                )
                .andThen(
                  Observable.just(
                    MultiScanWeightPackagesResult.ShowSheet(
                      MissingFieldsSheetDelegate(
                        fields = combinedWarnings,
                        affectedPackageIds = it.affectedPackageIds
                      )
                    )
                  )
                )

          }

      }
  }

  /**
   * The drop-off navigation event is derived from the packages as stored at this moment.
   */
  private fun  onAction(): Observable<out MultiScanWeightPackagesResult>{
    return multiScanRepo.getPackagesOnce(shopperOrderItemId).flatMapObservable { packages ->

      Observable.just(
        MultiScanWeightPackagesResult.Effect(
          MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
            packages.asNavigationEvent()
          )
        )
      )
    }
  }

  /**
   * This only asks for confirmation. The package is removed by ConfirmRemovePackage.
   */
  private fun onRemovePackageIconClicked(action: MultiScanWeightPackagesEvent.RemovePackageIconClicked): Observable<out MultiScanWeightPackagesResult> {
    val pkg = action.pkg
    val sheet = RemoveCartConfirmationSheetDelegate(pkg.itemQty, pkg)

    return analytics.fireMultiScanEvent("multi_scan.packages.remove_package_icon_tap")
      .andThen(Observable.just(MultiScanWeightPackagesResult.ShowSheet(sheet)))
  }

  private fun onGoBackBtnConfirmationSheetClick(action: MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick): Observable<out MultiScanWeightPackagesResult> {

    val goBack = multiScanRepo.getPackagesOnceWithTotalQty(shopperOrderItemId)
      .flatMapObservable {

        // all() is true on an empty list. So with no packages at all, this takes the barcode
        // route.
        val weightIcBarcoded = it.packages.all {
          it.itemWeight == null // means they are not weighted
        }

        // Any confirmation sheet carried by the event is shown before the navigation effect.
        Observable.concat(
          action.confirmationSheet?.let {
            Observable.just(MultiScanWeightPackagesResult.Effect(MultiScanWeightPackagesEffect.ShowSheet(it)))
          } ?: Observable.empty(),
          if (weightIcBarcoded) {

            val identifiers =
              ItemIdentifier(batchId = batchId, deliveryId = deliveryId, shopperOrderItemId = shopperOrderItemId)

            // When no package has a weight, the shopper is sent back to barcode scanning. Rollback
            // goes to the item details screen.
            Observable.just(MultiScanWeightPackagesResult.Effect(MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
              NavigationEvent.OnScanBarcodeTaskRequired(
                batchId, deliveryId, shopperOrderItemId, flowType,
                RollbackPoint.ItemDetailsScreen(identifiers)
              )
            )))
          } else {

            // When at least one package has a weight, this is a plain back navigation.
            Observable.just(MultiScanWeightPackagesResult.Effect(MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
              NavigationEvent.OnBackPress
            )))
          }

        )
      }

    return analytics.fireMultiScanEvent("multi_scan.packages.go_back_button_tap")
      .andThen(goBack)
  }

  /**
   * Counted once when the view model is cleared, before the base cleanup.
   */
  override fun onCleared() {
    clientMonitoring.increment("multi_scan.packages.leave", null)
    super.onCleared()
  }

  /**
   * Only Effect results become effects. updateStateWithResult leaves the state unchanged for them.
   */
  override fun resultsToEffects(results: Observable<MultiScanWeightPackagesResult>): Observable<out MultiScanWeightPackagesEffect> =
    results.ofType(MultiScanWeightPackagesResult.Effect::class.java).map { it.effect }

  override fun updateStateWithResult(
    currentState: MultiScanWeightPackagesState,
    result: MultiScanWeightPackagesResult
  ): MultiScanWeightPackagesState = when (result) {
    is MultiScanWeightPackagesResult.ScreenLoad -> currentState.copy(
      content = result.content
    )

    is MultiScanWeightPackagesResult.Error -> currentState.copy(
      errorContentSpec = result.throwable?.toErrorSpec {
        // A null throwable, which DismissError sends, clears the error instead of setting one.
        updateError(it)
      }
    )
    is MultiScanWeightPackagesResult.ShowSheet -> currentState.copy(
      sheetDelegate = result.sheetDelegate
    )

    is MultiScanWeightPackagesResult.Effect -> currentState
  }

  override fun errorResult(throwable: Throwable): MultiScanWeightPackagesResult =
    MultiScanWeightPackagesResult.Error(throwable)

  data class DeletePackageData(

    val flow: PickingItemPackagesListFlow,
    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val orderItemOptional: ISOptional<ISOrderItem>
  )

  /**
   * Holds the zipped inputs that the transformer turns into screen content.
   */
  data class ScreenLoadData(

    val pickedItem: ISOptional<ISItem>,
    val packages: List<MultiScanPackage>,
    val flow: PickingItemPackagesListFlow,
    val orderItemOptional: ISOptional<ISOrderItem>


  )

  /**
   * Holds the zipped inputs for performSubmit.
   */
  class SubmitFormData(
    val orderItemOptional: ISOptional<ISOrderItem>,

    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val screenDetails: GetScreenDetailsResponse
  )

  /**
   * Holds the zipped inputs for validating a submit.
   */
  class SubmitValidationData(
    val flow: PickingItemPackagesListFlow,

    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val orderItemOptional: ISOptional<ISOrderItem>

  )
}
