/*
 * A view model for the remove-from-cart screen that turns UI events into results, reduces them
 * into state and emits one-shot effects. Screen load fetches the item's flow from the picking repo
 * and combines it with the pick-to-light view model's state, rebuilding the content through the
 * transformer. Button clicks record a tap and become effects, while closing the screen reads the
 * current state once to report disappearance. The transformer is given callbacks that feed events
 * back into this view model and into the pick-to-light one.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.telvaren.mvi.ISViewModelFactory

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

import javax.inject.Named

class RemoveFromCartVM(
  val batchIdObj: BatchId,
  @Named("order_delivery_id") val deliveryId: Long,
  @Named("order_item_id") val originalOrderItemId: Long,
  val flowSource: FlowSource,
  val flowAction: FlowAction,
  val flowType: FlowType,
  val pickingFlowRepo: PickingFlowRepoImpl,
  val transformerFactory: RemoveFromCartTransformer.Factory,
  val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
  val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
) : MviVM<RemoveFromCartEvent, MviResult, RemoveFromCartState, RemoveFromCartEffect>(RemoveFromCartState()) {
  /**
   * Created on first access, so the factory runs only once screen load or the transformer needs
   * it.
   */
  private val pickToLightVM by lazy { pickToLightVmFactory.create(PickToLightVM::class.java) }
  private val transformer by lazy {
    // The first callback routes events back into this view model's input and the second into the
    // pick-to-light view model. Each cast throws if the callback receives an event of the other
    // type.
    transformerFactory.create({ processInput(it as RemoveFromCartEvent) }, { pickToLightVM.processInput(it as PickToLightEvent) })
  }

  /**
   * Built fresh for each analytics call from the constructor's batch, delivery and item ids.
   */
  private fun createAnalyticsItemIdentifier(): AnalyticsItemIdentifier {
    return AnalyticsItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
  }

  /**
   * Each event type has its own branch, merged into one result stream. ScreenLoad and ScreenClosed
   * use switchMap, so a newer event of that type cancels the previous one's work.
   */
  override fun eventToResults(observable: Observable<RemoveFromCartEvent>): Observable<MviResult> {
    return Observable.mergeArray(
      observable.ofType<RemoveFromCartEvent.ScreenLoad>()
        .switchMap { event ->
          val singleFlow = pickingFlowRepo
            .removeItemFromCartFlow(originalOrderItemId, flowType, flowSource)
            .toObservable()
          // Falls back to an empty pick-to-light state when it has nothing to emit or fails
          val defaultViewState = PickToLightViewState()
          val pickToLightViewState =
            pickToLightVM.viewState.defaultIfEmpty(defaultViewState).onErrorReturnItem(defaultViewState)
          // combineLatest waits for both sources and then emits on every new pick-to-light state,
          // so the content is rebuilt each time; screen-appear is tracked once per load. An empty
          // pick-to-light stream would end it with nothing, which the default above prevents.
          var screenAppearTracked = false
          // A repeated ScreenLoad disposes this combination and starts a new repo call with the
          // flag reset to false, so appearance is tracked again for that load.
          Observable.combineLatest(singleFlow, pickToLightViewState) { flow, pickToLightViewState ->
            RemoveFromCartResult.ScreenLoad(
              transformer.transform(ItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId), flowSource, flowType, flowAction, flow, pickToLightViewState),
              AnalyticsData(flow.analyticsEventName)
            ).also {
              if (!screenAppearTracked) {
                screenAppearTracked = true
                unfoundFlowCoreAnalytics.trackScreenAppear(
                  itemId = createAnalyticsItemIdentifier(),
                  location = flow.analyticsEventName,
                  items = listOfNotNull(flow.itemRow?.item).map { UnfoundFlowItem(it.id, it.productId) }
                )
              }
            }
          }
        },
      observable.ofType<RemoveFromCartEvent.DismissError>()
        .map {
          // A null throwable makes the reducer set errorContentSpec to null, which clears the
          // error shown.
          RemoveFromCartResult.Error(null)
        },
      observable.ofType<RemoveFromCartEvent.RefundItemButtonClick>()
        .map { result ->
          unfoundFlowCoreAnalytics.trackButtonTap(createAnalyticsItemIdentifier(), result.buttonEventName)
          // The refund always carries the customer-requested reason, whichever button sent the
          // click.
          RemoveFromCartEffect.RefundItem(result.itemIdentifier, RefundReason.CustomerRequestedRefund.reasonString)
        }.map(RemoveFromCartResult::Effect),
      observable.ofType<RemoveFromCartEvent.NavigateButtonClick>()
        .map { result ->
          unfoundFlowCoreAnalytics.trackButtonTap(createAnalyticsItemIdentifier(), result.buttonEventName)
          RemoveFromCartEffect.ForwardFlowNavigationEvent(result.navigationEvent)
        }.map(RemoveFromCartResult::Effect),
      observable.ofType<RemoveFromCartEvent.ScreenClosed>()
        .switchMap {
          // take(1) reads the current state once and then completes, so later state changes after
          // close do not track another disappearance.
          viewState.take(1)
            .flatMap {
              // Analytics data is null until a ScreenLoad result has been reduced, so closing
              // before content loads tracks nothing.
              if (it.analyticsData != null) {
                unfoundFlowCoreAnalytics.trackScreenDisappear(createAnalyticsItemIdentifier(), it.analyticsData.analyticsEventName)
              }
              // Emits no result; this branch exists only for its tracking call.
              Observable.empty<MviResult>()
            }
        }
    )
  }

  /**
   * Only Effect results are unwrapped here; ScreenLoad and Error results change state but never
   * produce effects.
   */
  override fun resultsToEffects(observable: Observable<MviResult>): Observable<RemoveFromCartEffect> {
    return Observable.mergeArray(
      observable.ofType<RemoveFromCartResult.Effect>().map { it.effect }
    )
  }

  override fun updateStateWithResult(state: RemoveFromCartState, result: MviResult): RemoveFromCartState {
    // The cast throws for any MviResult that is not a RemoveFromCartResult. ScreenLoad and Error
    // both set isLoading to false, and ScreenLoad also clears any error. The error spec's dismiss
    // action sends DismissError back in, which clears the error.
    return when (val result = result as RemoveFromCartResult) {
      is RemoveFromCartResult.ScreenLoad -> state.copy(
        uiState = state.uiState.copy(
          contentSpec = result.uiContent,
          errorContentSpec = null,
          isLoading = false
        ),
        analyticsData = result.analyticsData
      )

      is RemoveFromCartResult.Error -> state.copy(
        uiState = state.uiState.copy(
          errorContentSpec = result.throwable?.toErrorSpec { processInput(RemoveFromCartEvent.DismissError) },
          isLoading = false
        )
      )

      is RemoveFromCartResult.Effect -> state
    }
  }

  /**
   * Wraps a throwable as an Error result, which the reducer turns into an error spec that can be
   * dismissed through DismissError.
   */
  override fun errorResult(throwable: Throwable): MviResult = RemoveFromCartResult.Error(throwable)
}
