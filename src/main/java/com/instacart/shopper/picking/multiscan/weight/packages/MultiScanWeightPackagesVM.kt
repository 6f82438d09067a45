/*
 * Drives an MVI screen that lists the weighed packages scanned for one order item and lets the
 * shopper add, remove and submit them. eventToResults splits incoming events by type and maps each
 * into results, either inline or through handler classes that receive this view model.
 * updateStateWithResult folds those results into MultiScanWeightPackagesState, while
 * resultsToEffects passes only Effect results on as one-off effects. Analytics calls are made
 * non-fatal with onErrorComplete, so the work chained after them still runs. Submission reads the
 * picked item, packages, order item and screen details together and then hands them to
 * PerformSubmitFunction.
 */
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
   * Built once at construction and bound to the same omegaStateTransitioner from which
   * performSubmit reads screen details.
   */
  val validatePickedItemUseCase: ValidatePickedItemUseCaseImpl = factory.create(omegaStateTransitioner)

  /**
   * Each event type has its own branch, and switchMap means a new event of that type cancels any
   * chain still running for the previous one. For example, a second add tap while packagesListFlow
   * is loading drops the first tap's navigation. DismissError emits Error(null), which the reducer
   * turns into a null errorContentSpec and so clears the error.
   */
  override fun eventToResults(events: Observable<MultiScanWeightPackagesEvent>): Observable<out MultiScanWeightPackagesResult> =
    Observable.mergeArray<MultiScanWeightPackagesResult>(
      events.ofType(MultiScanWeightPackagesEvent.ScreenLoad::class.java).switchMap(ScreenLoadHandler(this)),
      events.ofType(MultiScanWeightPackagesEvent.DismissError::class.java)
        .map { MultiScanWeightPackagesResult.Error(null) },
      events.ofType(MultiScanWeightPackagesEvent.AddPackageClicked::class.java).switchMap {
        // Counted synchronously on each tap, before the analytics Completable is subscribed.
        clientMonitoring.increment("multi_scan.package.added", null)
        // If analytics fails, onErrorComplete turns the failure into completion, so andThen still
        // loads the flow and navigates.
        analytics.fireMultiScanEvent("multi_scan.packages.add_package_button_tap")
          .onErrorComplete()
          .andThen(
            multiScanFlowRepo.packagesListFlow(shopperOrderItemId, flowType, flowSource)
              .toObservable()
              .map { flow ->

                val ids = ItemIdentifier(batchId, deliveryId, shopperOrderItemId)

                // This route is only the fromScreen of the ContinueFlow event below, not a direct
                // navigation target.
                val targetScreen = PickingFlowScreen.RouteScreen.MultiScanPackagesList(
                  itemIdentifier = ids,
                  flow = flow,
                  flowSource = flowSource,
                  flowType = flowType
                )

                // Wrapping the event in Result.Effect leaves state unchanged in the reducer, while
                // resultsToEffects unwraps it into a ForwardFlowNavigationEvent effect.
                val effects = MultiScanWeightPackagesResult.Effect(
                  MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent(
                    NavigationEvent.ContinueFlow(
                      itemIdentifier = ids,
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
        .switchMap(SubmitClickMapper(this)),
      events.ofType(MultiScanWeightPackagesEvent.ConfirmSubmitWithWarning::class.java)
        .switchMap {
          // concat hides the sheet with ShowSheet(null) first and subscribes to performSubmit only
          // after that completes, so the warning sheet is gone before the submission starts.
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
        .switchMap(RemovePackageIconClickedHandler(this)),
      events.ofType(MultiScanWeightPackagesEvent.ConfirmRemovePackage::class.java)
        .switchMap { event ->
          clientMonitoring.increment("multi_scan.package.removed", null)
          // The steps run strictly in sequence: analytics, then removePackage, then hiding the
          // sheet. The sheet therefore closes only after the removal Completable finishes.
          analytics.fireMultiScanEvent("multi_scan.packages_list.confirmation_sheet.primary_button_tap")
            .onErrorComplete()
            .andThen(
              multiScanRepo.removePackage(event.packageId).andThen(
                Observable.just(MultiScanWeightPackagesResult.ShowSheet(null))
              )
            )
        },
      events.ofType(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick::class.java)
        .switchMap(GoBackBtnConfirmationSheetClickHandler(this)),
      events.ofType(MultiScanWeightPackagesEvent.DismissSheet::class.java)
        .switchMap {
          // Both dismissing the sheet and the error-tolerant analytics end with ShowSheet(null),
          // which clears sheetDelegate.
          analytics.fireMultiScanEvent("multi_scan.packages.dismiss")
            .onErrorComplete()
            .andThen(
              Observable.just(MultiScanWeightPackagesResult.ShowSheet(null))
            )
        }
    )

  /**
   * Returns a cold Observable, so nothing is read until it is subscribed. Single.zip waits for one
   * value from each of the four sources, and an error from any source fails the whole submission.
   * firstOrError takes the first screen-details emission and errors if that stream completes
   * empty.
   */
  fun performSubmit(): Observable<MultiScanWeightPackagesResult> {
    // Read once, so the submission uses a snapshot of the packages at submit time and not a live
    // list.
    val packages: Single<List<MultiScanPackage>> = multiScanRepo.getPackagesOnce(shopperOrderItemId)

    // The zip order is picked item, packages, order item, screen details. SubmitFormData's
    // constructor order differs, so SubmitFormDataZipper has to place each value by position.
    return Single.zip(
      pickedItemRepo.pickedItem().map { ISOptional(it) },
      packages,
      orderItemsRepo.orderItemOnce(shopperOrderItemId),
      omegaStateTransitioner.stateRpcData<GetScreenDetailsResponse>().firstOrError(),
      SubmitFormDataZipper
    )
      .flatMapObservable { data -> PerformSubmitFunction(this).apply(data as SubmitFormData) }
  }

  /**
   * The warning sheet's primary button submits despite the warning; its secondary button and
   * dismissal go back to the packages.
   */
  fun onValidationWarningSheetAction(proceed: Boolean) {
    // A fresh SubmitProcessInput wrapping this view model is built on every call and shared by
    // whichever action runs.
    val input = SubmitProcessInput(this)
    if (proceed) {
      MultiScanWeightPackagesTransformerImpl.ValidationConfirmAction(input).invoke()
    } else {
      MultiScanWeightPackagesTransformerImpl.ValidationGoBackAction(input).invoke()
    }
  }

  /**
   * Counted once when the view model is cleared, before the base class does its own cleanup.
   */
  override fun onCleared() {
    clientMonitoring.increment("multi_scan.packages.leave", null)
    super.onCleared()
  }

  /**
   * Only Effect results become effects. Every other result only changes state.
   */
  override fun resultsToEffects(results: Observable<MultiScanWeightPackagesResult>): Observable<out MultiScanWeightPackagesEffect> =
    results.ofType(MultiScanWeightPackagesResult.Effect::class.java).map { it.effect }

  /**
   * ScreenLoad ends loading and sets the content. An Error with a null throwable clears the error,
   * while a non-null one builds a spec whose dismiss action is DismissErrorAction(this).
   * ShowSheet(null) hides the sheet, and Effect keeps the state as it is.
   */
  override fun updateStateWithResult(
    currentState: MultiScanWeightPackagesState,
    result: MultiScanWeightPackagesResult
  ): MultiScanWeightPackagesState = when (result) {
    is MultiScanWeightPackagesResult.ScreenLoad -> currentState.copy(
      isLoading = false,
      content = result.content
    )

    is MultiScanWeightPackagesResult.Error -> currentState.copy(
      errorContentSpec = result.throwable?.toErrorSpec(DismissErrorAction(this))
    )
    is MultiScanWeightPackagesResult.ShowSheet -> currentState.copy(
      sheetDelegate = result.sheetDelegate
    )

    is MultiScanWeightPackagesResult.Effect -> currentState
  }

  /**
   * Turns a throwable into an Error result, so failures reach the screen through the same reducer
   * branch as DismissError.
   */
  override fun errorResult(throwable: Throwable): MultiScanWeightPackagesResult =
    MultiScanWeightPackagesResult.Error(throwable)

  /**
   * Data class, so it has equals and copy. It holds the flow and packages next to the optional
   * picked and order items.
   */
  data class DeletePackageData(

    val flow: PickingItemPackagesListFlow,
    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val orderItemOptional: ISOptional<ISOrderItem>
  )

  /**
   * Same four values as DeletePackageData but in a different constructor order, so positional
   * construction must follow this order.
   */
  data class ScreenLoadData(

    val pickedItem: ISOptional<ISItem>,
    val packages: List<MultiScanPackage>,
    val flow: PickingItemPackagesListFlow,
    val orderItemOptional: ISOptional<ISOrderItem>


  )

  /**
   * A plain class with no equals or copy, produced only by the zip in performSubmit and cast there
   * before PerformSubmitFunction uses it.
   */
  class SubmitFormData(
    val orderItemOptional: ISOptional<ISOrderItem>,

    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val screenDetails: GetScreenDetailsResponse
  )

  /**
   * Carries the packages-list flow where SubmitFormData carries screen details. It is also a plain
   * class without value equality.
   */
  class SubmitValidationData(
    val flow: PickingItemPackagesListFlow,

    val packages: List<MultiScanPackage>,
    val pickedItemOptional: ISOptional<ISItem>,
    val orderItemOptional: ISOptional<ISOrderItem>

  )
}
