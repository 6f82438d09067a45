/*
 * Drives a partial-replacement introduction screen as an MVI view model: UI events become results,
 * results update the screen state, and effect results are forwarded as one-off effects. Screen
 * load combines the flow configuration, the pick-to-light view state and the order item into a
 * content spec with a title, info row, optional item row, warning and up to two buttons. Click
 * handlers inside those specs send events back into this view model or the pick-to-light view
 * model through the transformer. Screen start, button taps and screen close report to the
 * unfound-flow analytics, and the appear and disappear events rely on analytics data stored by an
 * earlier screen load.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementIntroductionFlowMapper
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.impl.R
import com.instacart.shopper.picking.flows.navigation.core.orThrowIfNotFound
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.ui.components.toPickingItemWarningMessageSpec
import com.instacart.shopper.picking.utils.displayUnit
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import javax.inject.Named

/**
 * Ids and flow source/type come from the constructor; every analytics call and item identifier is
 * built from the same batch, delivery and order item ids.
 */
class PartialReplacementIntroductionVM(
  private val batchIdObj: BatchId,
  @Named("order_delivery_id") private val deliveryId: Long,
  @Named("order_item_id") private val originalOrderItemId: Long,
  private val flowSource: FlowSource,
  private val flowType: FlowType,
  transformerFactory: PartialReplacementIntroductionTransformer.Factory,
  pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
  private val pickingFlowRepo: PickingFlowRepoImpl,
  private val orderItemsRepoApi: ISOrderItemsRepoApi,
  private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
) : MviVM<MviEvent, MviResult, PartialReplacementIntroductionState, MviEffect>(PartialReplacementIntroductionState()) {

  /**
   * The bound reference on the transformer line reads this property during construction, so the
   * lazy instance is in fact created when this view model is built.
   */
  val pickToLightVM: PickToLightVM by lazy {
    pickToLightVmFactory.create(PickToLightVM::class.java)
  }

  /**
   * Spec click handlers built by the transformer feed their events into this view model's
   * processInput or the pick-to-light view model's processInput.
   */
  val transformer = transformerFactory.create(::processInput, pickToLightVM::processInput)

  /**
   * A new identifier is built on each call, so every analytics event carries the same three ids.
   */
  private fun createAnalyticsItemIdentifier(): AnalyticsItemIdentifier {
    return AnalyticsItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
  }

  /**
   * A failure in the result streams becomes an Error result, which updateStateWithResult turns
   * into an error spec that can be dismissed.
   */
  override fun errorResult(throwable: Throwable): MviResult {
    return PartialReplacementIntroductionResult.Error(throwable)
  }

  override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
    return Observable.mergeArray(
      // Screen load - build the content from the flow config, pick-to-light state and order item
      events.ofType(PartialReplacementIntroductionEvent.ScreenLoad::class.java).switchMap {
        // combineLatest emits only after every source has emitted once, so an empty or failing
        // pick-to-light stream falls back to this default instead of blocking the screen.
        val defaultP2lState = PickToLightViewState()
        Observable.combineLatest(
          pickingFlowRepo.orderItemsRepoApi.orderItemMaybe(originalOrderItemId)
            .orThrowIfNotFound(
              originalOrderItemId,
              "get partial replacement introduction config"
            )
            .map(
              PartialReplacementIntroductionFlowMapper(
                flowSource,
                flowType,
                pickingFlowRepo,
                originalOrderItemId
              )
            )
            .toSingle()
            .toObservable(),
          pickToLightVM.viewState.defaultIfEmpty(defaultP2lState)
            .onErrorReturnItem(defaultP2lState),
          orderItemsRepoApi.orderItemMaybe(originalOrderItemId).toOptionalSingle().toObservable(),
          Function3 { flow: PartialReplacementIntroductionFlow, p2lState: PickToLightViewState, optionalOrderItem: ISOptional<ISOrderItem> ->
            val originalItem = optionalOrderItem.value
            // The order item is read a second time as an optional, so a missing item ends as an
            // Error result here rather than as a screen load.
            if (originalItem == null) {
              PartialReplacementIntroductionResult.Error(NoSuchElementException("Order item not found"))
            } else {
              val itemIdentifier =
                ItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
              // The cast assumes the factory returns the Impl type; any other implementation would
              // throw ClassCastException on every screen load.
              val filledTransformer = transformer as PartialReplacementIntroductionTransformerImpl

              // The item row spec stays null when the flow has no item row.
              val itemAlternativeSpec =
                flow.itemRow?.let { itemRow ->
                  val formattedAmount = filledTransformer.amountFormatter.decimalFormat.format(
                    if (originalItem.item.isLooseWeight) {
                      // Loose-weight items show the delivered weight and other items the delivered
                      // quantity; a null value is shown as 0.
                      originalItem.deliveredWeight ?: 0.0
                    } else {
                      originalItem.deliveredQuantity ?: 0.0
                    }
                  )
                  val unit = originalItem.item.displayUnit
                  // With a blank unit only the number is shown; otherwise the string resource
                  // combines the number and the unit, for example 2 and lb.
                  val formattedAmountWithUnit = if (unit.isBlank()) {
                    formattedAmount
                  } else {
                    filledTransformer.amountFormatter.resources.getString(
                      R.string.found_amount_with_unit,
                      formattedAmount,
                      unit
                    )
                  }
                  // If the amount text were "2 lb", the title "Bananas" becomes "2 lb Bananas",
                  // and the words "2" and "lb" are added to the emphasized words.
                  val compactItemRow = itemRow.copy(
                    view = itemRow.view.copy(
                      title = formattedAmountWithUnit + " " + itemRow.view.title,
                      emphasizedWords = itemRow.view.emphasizedWords + formattedAmountWithUnit.split(" ")
                    )
                  )
                  compactItemRow.toCompactItemSpec(
                    filledTransformer.idsTransformer,
                    p2lState,
                    filledTransformer.pickToLightEvents,
                    null,
                  )
                }

              // One resolver instance is shared by the title and the info row, so placeholders in
              // both resolve against the same item and identifier.
              val titleRichTextAction =
                PartialReplacementPlaceholderResolver(
                  filledTransformer,
                  originalItem,
                  itemIdentifier
                )
              val titleSpec =
                flow.title.toRichTextSpec(
                  filledTransformer.idsTransformer,
                  titleRichTextAction
                )

              val infoRowContent = ContentRowSpec(
                PartialReplacementInfoRow(
                  flow,
                  filledTransformer,
                  titleRichTextAction
                )
              )

              val quantityScoreWarning =
                flow.quantityScoreMessage?.toPickingItemWarningMessageSpec(
                  filledTransformer.idsTransformer
                )

              // Only two button slots exist; extra buttons are logged and then dropped by take(2),
              // keeping their order.
              val buttonSpecs = flow.buttons
                .apply {
                  if (size > 2) {
                    filledTransformer.errorLogger.log(
                      5,
                      originalOrderItemId,
                      batchIdObj.value,
                      deliveryId,
                      "Partial replacement introduction flow has more than 2 buttons"
                    )
                  }
                }
                .take(2)
                .map { button ->
                  button.toButtonSpec(
                    isEnabled = true,
                    onClick = PartialReplacementButtonSpecClick(button, filledTransformer, itemIdentifier, flow, flowType, flowSource),
                  )
                }

              // getOrNull leaves a slot null when the flow has fewer than two buttons.
              PartialReplacementIntroductionResult.ScreenLoad(
                Content(
                  titleSpec,
                  infoRowContent,
                  itemAlternativeSpec,
                  quantityScoreWarning,
                  buttonSpecs.getOrNull(0),
                  buttonSpecs.getOrNull(1),
                ),
                analyticsData = AnalyticsData(
                  analyticsEventName = flow.analyticsEventName,
                  analyticsItemData = flow.itemRow?.item?.let {
                    // Analytics item data exists only when the item row carries an item; otherwise
                    // the appear event is sent with an empty item list.
                    UnfoundFlowItem(
                      itemId = it.id,
                      productId = it.productId
                    )
                  }
                )
              )
            }
          }
        )
      },
      // Analytics - track screen appear
      events.ofType(PartialReplacementIntroductionEvent.ScreenStarted::class.java).switchMap {
        // This waits for the first state that carries analytics data, that is, after a screen load
        // result has been applied, and sends one appear event. A later ScreenStarted cancels a
        // wait that is still pending.
        viewState
          .filter { it.analyticsData != null }
          .take(1)
          .flatMap { viewState ->
            viewState.analyticsData?.let { analyticsData ->
              unfoundFlowCoreAnalytics.trackScreenAppear(
                itemId = createAnalyticsItemIdentifier(),
                location = analyticsData.analyticsEventName,
                items = listOfNotNull(analyticsData.analyticsItemData)
              )
            }

            // Analytics is a side effect only, so this stream adds no result to the merge.
            Observable.empty<PartialReplacementIntroductionResult>()
          }
      },

      events.ofType(PartialReplacementIntroductionEvent.DismissError::class.java)
        .map { PartialReplacementIntroductionResult.Error(null) },
      // Navigation handling
      events.ofType(PartialReplacementIntroductionEvent.Navigate::class.java).map { event ->
        unfoundFlowCoreAnalytics.trackButtonTap(
          itemId = createAnalyticsItemIdentifier(),
          location = event.buttonEventName
        )
        // The tap is tracked before the navigation event is forwarded as an effect; the state is
        // left unchanged.
        PartialReplacementIntroductionResult.Effect(
          PartialReplacementIntroductionEffect.ForwardFlowNavigationEvent(
            event.navigationEvent
          )
        )
      },
      // Back click handling
      events.ofType(PartialReplacementIntroductionEvent.BackClick::class.java).map { event ->
        unfoundFlowCoreAnalytics.trackButtonTap(
          itemId = createAnalyticsItemIdentifier(),
          location = event.buttonEventName
        )
        // Closing is sent as an effect, and the ScreenClosed event handles the disappear tracking.
        PartialReplacementIntroductionResult.Effect(PartialReplacementIntroductionEffect.CloseScreen)
      },
      // Screen close - track screen disappear
      events.ofType(PartialReplacementIntroductionEvent.ScreenClosed::class.java).switchMap {
        // The current state is read once with no filter, so if no screen load has stored analytics
        // data, no disappear event is sent.
        viewState
          .take(1)
          .flatMap { viewState ->
            viewState.analyticsData?.let { analyticsData ->
              unfoundFlowCoreAnalytics.trackScreenDisappear(
                itemId = createAnalyticsItemIdentifier(),
                location = analyticsData.analyticsEventName
              )
            }

            Observable.empty<PartialReplacementIntroductionResult>()
          }
      },
    )
  }

  /**
   * Only Effect results become effects; every other result affects the state alone.
   */
  override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
    return Observable.mergeArray(
      results.ofType(PartialReplacementIntroductionResult.Effect::class.java)
        .map { it.effect },
    )
  }

  override fun updateStateWithResult(
    currentState: PartialReplacementIntroductionState,
    result: MviResult,
  ): PartialReplacementIntroductionState {
    // Any result outside PartialReplacementIntroductionResult makes this cast throw
    // ClassCastException.
    return when (val introductionResult = result as PartialReplacementIntroductionResult) {
      is PartialReplacementIntroductionResult.ScreenLoad ->
        currentState.copy(
          uiState = currentState.uiState.copy(
            contentSpec = introductionResult.content,
            isLoading = false,
          ),
          analyticsData = introductionResult.analyticsData
        )

      is PartialReplacementIntroductionResult.Error -> {
        // Error(null), which comes from DismissError, sets errorContentSpec to null and clears the
        // error. The dismiss handler of a shown error sends DismissError, which closes that cycle.
        currentState.copy(
          uiState = currentState.uiState.copy(
            errorContentSpec = introductionResult.throwable?.toErrorSpec {
              processInput(PartialReplacementIntroductionEvent.DismissError)
            }
          )
        )
      }

      is PartialReplacementIntroductionResult.Effect -> currentState
    }
  }
}
