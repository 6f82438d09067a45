/*
 * Drives the replacement-list screen for one unfound order item as an MVI view model. UI events
 * enter through eventToResults and become results; updateStateWithResult folds each result into
 * ReplacementListState, and resultsToEffects forwards only the Effect results as one-off effects.
 * On screen load it combines the picking screen details, the item with its replacements and the
 * batch meta, logs entry analytics, and emits a Load result that is re-emitted as the instruction
 * translation arrives. Most click handlers wait for the first state holding both an order item and
 * a batch id, which only a reduced Load sets. Button and translation callbacks built here push new
 * events back through processInput.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.data.orderitem.consolidatedInstructionsHtml
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.item.ItemDetailRoute
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.picking.utils.R
import com.instacart.shopper.picking.utils.metaWithDeliveries
import com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionRoute
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute
import com.instacart.shopper.picking.ui.components.ratingProtectionSheetDelegate
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * Scoped to one batch, delivery and order item, given by the constructor; state starts from a
 * default ReplacementListState until the first Load is reduced.
 */
class ReplacementListVM(
  private val batchIdObj: BatchId,
  @Named("order_delivery_id") private val deliveryId: Long,
  @Named("order_item_id") private val orderItemId: Long,
  private val orderItemsRepoApi: ISOrderItemsRepoApi,
  private val omega: OmegaStateTransitioner,
  private val aislePhotoRepo: ISAislePhotoRepoImpl,
  private val replacementListAnalytics: ReplacementListAnalyticsImpl,
  private val ratingProtectionRoulette: RatingProtectionRouletteImpl,
  private val ratingProtectionAnalytics: RatingProtectionAnalyticsImpl,
  private val orderItemPickAnalytics: OrderItemPickAnalytics,
  private val translationRepo: TranslationRepoImpl,
  private val transformer: ReplacementListTransformer,
  private val ioScheduler: Scheduler,
) : MviVM<MviEvent, MviResult, ReplacementListState, MviEffect>(ReplacementListState()) {

  /**
   * Builds one stream per event type and merges them at the end; ScreenLoad feeds two of them, the
   * data load and the orientation effect.
   */
  override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
    // switchMap drops any earlier load, including its live translation subscription, when another
    // ScreenLoad arrives. firstOrError and toSingle turn an empty source into an error instead of
    // a silent stall.
    val load = events.ofType(ReplacementListEvent.ScreenLoad::class.java).switchMap { event ->
      Single.zip(
        omega.stateRpcData(GetScreenDetailsResponse::class, false)
          .firstOrError(),
        orderItemsRepoApi.orderItemWithReplacementMaybe(orderItemId)
          .toSingle(),
        omega.metaWithDeliveries().firstOrError(),
        ::Triple,
      ).flatMapObservable { (batch, orderItemWithReplacements, omegaMeta) ->

        val replacementProductIds = orderItemWithReplacements.replacements.allReplacements
          .take(4).map { replacement -> replacement.item.productId }
        // Only the recommended replacements drive the analytics and the entry event; the flash
        // effect uses the first four of all replacements instead.
        val recommendedReplacements = orderItemWithReplacements.replacements.recommendationReplacements()
        // Refund is preferred either when the replacement data recommends it or when the item's
        // policy string is "no_replacements".
        val isRefundPreferred = orderItemWithReplacements.replacements.recommendRefund ||
          orderItemWithReplacements.orderItem.replacementPolicy == "no_replacements"
        // True when the customer picked at least one replacement; it is only reported to analytics
        // here.
        val hasCustomerSelectedReplacement =
          orderItemWithReplacements.replacements.customerSelectedReplacements.isNotEmpty()

        // Pairs each recommended product id with its replacement attributes, so analytics can tell
        // which attributes came with which product.
        val attributesTracking = recommendedReplacements.map {
          it.item.productId to it.replacementAttributes
        }

        // These properties are added last with the map plus operator, so on a shared key their
        // value replaces the one listed above.
        val screenAnalyticsProperties = batch.analyticsProperties(deliveryId)
        val orderItem = orderItemWithReplacements.orderItem
        val recommendedProductIds = recommendedReplacements.map { it.item.productId }
        // Logged once per load, before any result is emitted, so it fires even if the translation
        // step later fails.
        replacementListAnalytics.analyticsApi.track(
          AnalyticsEvent(
            "batch.picking.unfound.replacements",
            "suggested_replacements",
            mapOf(
              "product_ids" to recommendedProductIds,
              "count" to recommendedProductIds.size,
              "is_refund_preferred" to isRefundPreferred,
              "has_customer_selected_replacement" to hasCustomerSelectedReplacement,
              "shopper_order_item_id" to orderItem.orderItemId,
              "order_item_id" to orderItem.id,
              "delivery_id" to deliveryId,
              "order_delivery_id" to orderItem.orderDeliveryId,
              "attributes" to attributesTracking,
              "user_preference_attributes" to orderItemWithReplacements.replacements.customerReplacementItemPreferences,
            ) + screenAnalyticsProperties,
          )
        )

        // Exactly one entry event is sent: refund-preferred, or the replacement list with the
        // recommended product ids.
        if (isRefundPreferred) {
          orderItemPickAnalytics.enterRefundPreferredScreen(orderItemId)
        } else {
          orderItemPickAnalytics.enterReplacementListScreen(
            orderItemId,
            recommendedReplacements.map { it.item.productId }
          )
        }

        // Safe cast; for any other meta type this is null, so pick-later reads as false and the
        // no-replacement button falls through to the later branches.
        val omegaMetaPicking = omegaMeta as? OmegaStatePicking.MetaPicking

        // Load is added before the flash effect, and fromIterable emits in list order, so state is
        // populated before the effect goes out.
        val auxResults = mutableListOf<ReplacementListResult>().apply {
          this += ReplacementListResult.Load(
            orderItemWithReplacements = orderItemWithReplacements,
            batchId = batch.batch_id,
            customerFirstNameString = batch.picking_order_deliveries.firstOrNull { delivery ->
              delivery.order_delivery_id == deliveryId
            }?.customer?.first_name,
            batchRank = if (batch.picking_order_deliveries.size > 1) {
              // The rank is only looked up when the batch has more than one delivery; for example
              // two deliveries with this one ranked 2 gives 2, while a single delivery or no
              // matching delivery gives null.
              batch.picking_order_deliveries.firstOrNull { delivery -> delivery.order_delivery_id == deliveryId }
                ?.batch_rank?.toInt()
            } else {
              null
            },
            onItemNotFoundPickLater = omegaMetaPicking?.onItemNotFoundPickLater ?: false,
            noReplacementButtonSpec = when {
              // Branch order sets priority: if pick-later and no-customer-interactions are both
              // true, the shop-later button wins.
              omegaMetaPicking?.onItemNotFoundPickLater == true -> {
                ButtonSpec(
                  text = ResourceText(R.string.text_shop_item_later),
                  onClick = { processInput(ReplacementListEvent.ShopItemLaterClick()) },
                )
              }
              // With customer interaction off, the button refunds directly rather than opening the
              // cannot-find flow.
              omegaMetaPicking?.noCustomerInteractions == true -> {
                ButtonSpec(
                  text = ResourceText(R.string.itemDetail_refund_item),
                  onClick = { processInput(ReplacementListEvent.RefundButtonClick()) },
                )
              }
              else -> {
                // Default case, which also covers a null meta; the tap routes into
                // cantFindReplacement below.
                ButtonSpec(
                  text = ResourceText(R.string.cant_find_replacement),
                  onClick = { processInput(ReplacementListEvent.CantFindReplacementTap()) },
                )
              }
            },
            isRefundPreferred = isRefundPreferred,
            translationSpec = null,
          )
          // Asks pick-to-light to flash the product ids taken earlier, at most four of them.
          this += ReplacementListResult.Effect(
            ReplacementListEffect.PickToLightAutoFlashReplacements(
              productIds = replacementProductIds,
            )
          )
        }
        // Turns the two results into a stream so the following flatMap can treat Load and Effect
        // separately.
        Observable.fromIterable(auxResults)
      }.flatMap { result ->
        // Attach the translation of the item instructions to the load result
        if (result is ReplacementListResult.Load) {
          // The translation is keyed by a single string, the item's consolidated instruction HTML.
          val translationData =
            listOf(result.orderItemWithReplacements.orderItem.consolidatedInstructionsHtml)
          // concat subscribes to observeTranslations only after downloadTranslation completes;
          // each emission yields a fresh Load copy, so the whole Load is reduced into state again
          // each time.
          Observable.concat(
            translationRepo.downloadTranslation(translationData, true),
            translationRepo.observeTranslations(translationData, true)
          ).map { translationResult ->
            if (translationResult is TranslationRepo.TranslationResult.Success) {
              // Sent on every Success emission, so a translation that emits more than once is
              // tracked more than once.
              replacementListAnalytics.analyticsApi.trackTranslationAppeared(
                batchIdObj.value,
                deliveryId,
                null,
                "replacement_list",
                TranslationMsgType.ORDER_ITEM,
              )
            }
            // Only translationSpec changes; passing processInput lets clicks on the translated
            // text come back as TranslationTextClicked events.
            result.copy(
              translationSpec = transformer.transformTranslationResult(
                translationResult,
                translationData.first(),
                ::processInput
              )
            )
          }
        } else {
          // Non-Load results, here the flash effect, pass through unchanged.
          Observable.just(result)
        }
      }
    }

    // Emitted on every ScreenLoad, separately from the data load, so it still goes out if the load
    // fails.
    val orientation = events.ofType(ReplacementListEvent.ScreenLoad::class.java)
      .map {
        ReplacementListResult.Effect(ReplacementListEffect.ShowOrientation())
      }

    // Leads to aisle photo friction, to re-showing a hidden refund section, or to the
    // suggest-replacement screen.
    val cantFindReplacement = events.ofType(ReplacementListEvent.CantFindReplacementTap::class.java)
      .switchMap {
        // Waits for the first state with an order item and batch id, so a tap before load finishes
        // acts once data arrives; take(1) keeps a later state change from repeating the action.
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .flatMap { viewState ->
            viewState.analyticsProperties?.let { properties ->
              viewState.orderItem?.let { orderItem ->
                replacementListAnalytics.analyticsApi.track(
                  replacementListAnalytics.event(properties, orderItem, "cant_find_replacement")
                )

                // A missing customer name becomes an empty string for the route.
                val customerFirstNameString: String = viewState.customerFirstNameString ?: ""

                // The aisle photo check runs first; only when it is disabled does the
                // refund-section logic apply.
                aislePhotoRepo.isAislePhotoEnabled(orderItem).map { isEnabled ->
                  if (isEnabled) {
                    ReplacementListResult.Effect(
                      ReplacementListEffect.Navigate(
                        AislePhotoFrictionRoute(
                          batchId = batchIdObj.value,
                          deliveryId = deliveryId,
                          orderItemId = orderItemId,
                          customerName = customerFirstNameString,
                        )
                      )
                    )
                  } else {
                    // A hidden refund section is shown again when the customer prefers a refund.
                    if (viewState.hideRefundSection && viewState.customerPreferRefund) {
                      // The first tap brings the refund section back instead of navigating; the
                      // next tap navigates, since hideRefundSection is then false.
                      // FindReplacementClick is what hides it.
                      ReplacementListResult.UpdateHideRefundSection(hideRefundSection = false)
                    } else {
                      ReplacementListResult.Effect(
                        ReplacementListEffect.Navigate(
                          SuggestReplacementRoute(
                            batchId = batchIdObj.value,
                            deliveryId = deliveryId,
                            orderItemId = orderItemId
                          )
                        )
                      )
                    }
                  }
                }.toObservable()
              }
            } ?: Observable.empty()
          }
      }

    // Emits nothing unless batch id, analytics properties and order item are all present.
    val scanReplacement = events.ofType(ReplacementListEvent.ScanReplacementTap::class.java)
      .switchMap {
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .flatMap { viewState ->
            viewState.batchId?.let { batchId ->
              viewState.analyticsProperties?.let { properties ->
                viewState.orderItem?.let { orderItem ->
                  if (viewState.isRefundPreferred) {
                    // Scanning while refund is preferred is recorded as ignoring that preference.
                    orderItemPickAnalytics.refundPreferenceIgnored(orderItemId)
                  }

                  replacementListAnalytics.analyticsApi.track(
                    replacementListAnalytics.event(properties, orderItem, "scan_any_replacement")
                  )

                  // The state's batch id is converted with toLong for the scan effect, while
                  // routes elsewhere use batchIdObj.value.
                  Observable.just(
                    ReplacementListResult.Effect(
                      ReplacementListEffect.LaunchUniversalScan(
                        batchId = batchId.toLong(),
                        deliveryId = deliveryId,
                        orderItem = orderItem,
                      )
                    )
                  )
                }
              }

            } ?: Observable.empty()
          }
      }

    // Clearing the sheet in state closes whatever modal is open.
    val dismiss = events.ofType(ReplacementListEvent.DismissModal::class.java)
      .map {
        ReplacementListResult.ModalSheet(sheet = null)
      }

    val ratingProtectionLearnMore =
      events.ofType(ReplacementListEvent.RatingProtectionLearnMoreClick::class.java).map {
        // Tracked each time the learn-more sheet opens, tagged with the replacement-list location.
        ratingProtectionAnalytics.trackBottomSheetShown(
          batchId = batchIdObj.value,
          selectedOrderItemId = orderItemId,
          orderDeliveryId = deliveryId,
          location = RatingProtectionLocation.REPLACEMENT_LIST,
        )

        // The sheet's dismiss callback routes back through the DismissModal stream above.
        ReplacementListResult.ModalSheet(
          sheet = ratingProtectionSheetDelegate {
            processInput(ReplacementListEvent.DismissModal())
          },
        )
      }

    // Clears the stored error set by errorResult; it emits no effect.
    val dismissErrorAlert =
      events.ofType(ReplacementListEvent.DismissErrorAlert::class.java).map { ReplacementListResult.DismissError() }

    // Unlike the flatMap handlers, this uses map, so it always navigates; only the analytics call
    // is skipped when properties or order item are missing.
    val itemClick = events.ofType(ReplacementListEvent.ItemClick::class.java)
      .switchMap { event ->
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .map { viewState ->
            if (viewState.analyticsProperties != null && viewState.orderItem != null) {
              // The non-null assertions rely on the check just above on the same state object.
              replacementListAnalytics.analyticsApi.track(
                replacementListAnalytics.event(
                  viewState.analyticsProperties!!,
                  viewState.orderItem!!,
                  "replacement_details",
                  mapOf("ITEM_ID" to event.item.id)
                )
              )
            }

            ReplacementListResult.Effect(
              ReplacementListEffect.Navigate(
                ItemDetailRoute(
                  batchId = batchIdObj.value,
                  deliveryId = deliveryId,
                  orderItemId = orderItemId,
                  item = event.item,
                )
              )
            )
          }
      }

    // Starts the refund path shown when customer interactions are off, sending the
    // customer-requested reason string.
    val refundButtonClick = events.ofType(ReplacementListEvent.RefundButtonClick::class.java)
      .switchMap {
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .flatMap { viewState ->
            viewState.batchId?.let { batchId ->
              viewState.analyticsProperties?.let { properties ->
                viewState.orderItem?.let { orderItem ->
                  replacementListAnalytics.analyticsApi.track(
                    replacementListAnalytics.event(properties, orderItem, "refund_item")
                  )

                  // Built only when batch id, analytics properties and order item all exist;
                  // otherwise the tap produces nothing.
                  Observable.just(
                    ReplacementListResult.Effect(
                      ReplacementListEffect.Refund(
                        batchId = batchId.toLong(),
                        deliveryId = deliveryId,
                        orderItem = orderItem,
                        reason = RefundReason.CustomerRequestedRefund.reasonString
                      )
                    )
                  )
                }
              }
            } ?: Observable.empty()
          }
      }

    // Always ends by hiding the refund section; analytics is sent only when both properties and
    // order item are present.
    val findReplacementClick = events.ofType(ReplacementListEvent.FindReplacementClick::class.java)
      .switchMap {
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .map { viewState ->
            viewState.analyticsProperties?.let { properties ->
              viewState.orderItem?.let { orderItem ->
                replacementListAnalytics.analyticsApi.track(
                  replacementListAnalytics.event(properties, orderItem, "find_replacement")
                )
              }
            }

            // As with scanning, a shopper going ahead while refund is preferred records the
            // preference as ignored.
            if (viewState.isRefundPreferred) {
              orderItemPickAnalytics.refundPreferenceIgnored(orderItemId)
            }

            ReplacementListResult.UpdateHideRefundSection(hideRefundSection = true)
          }
      }

    // Needs only batch id and order item; no analytics is sent, so missing analytics properties do
    // not block it.
    val shopItemLaterClick = events.ofType(ReplacementListEvent.ShopItemLaterClick::class.java)
      .switchMap {
        viewState
          .filter { viewState -> viewState.orderItem != null && viewState.batchId != null }
          .take(1)
          .flatMap { viewState ->
            viewState.batchId?.let { batchId ->
              viewState.orderItem?.let { orderItem ->
                Observable.just<ReplacementListResult>(
                  ReplacementListResult.Effect(
                    ReplacementListEffect.ShopItemLater(
                      batchId = batchId.toLong(),
                      deliveryId = deliveryId,
                      orderItem = orderItem
                    )
                  )
                )
              }
            } ?: Observable.empty()
          }
      }

    // Runs on the IO scheduler, and flatMap lets taps overlap rather than cancelling each other.
    val translationClick = events.ofType(ReplacementListEvent.TranslationTextClicked::class.java)
      .observeOn(ioScheduler)
      .flatMap { result ->
        val nextState = result.spec.state.nextStateOnClick()
        // The new state is emitted right away; only after that, and only when the clicked spec had
        // failed, is the download tried again.
        Observable.concat<ReplacementListResult>(
          Observable.just(
            ReplacementListResult.TranslationTextClicked(
              spec = result.spec.copy(
                state = nextState
              )
            )
          ),
          // A failed translation is downloaded again; a new failure is reported as FAILED.
          if (result.spec.state == TranslatedTextSpec.State.FAILED) {
            translationRepo.downloadTranslation(
              listOf(result.originalText),
              true
            ).flatMap { translationResult ->
              if (translationResult is TranslationRepo.TranslationResult.Failed) {
                // Only a failure emits here, setting the spec back to FAILED; a successful retry
                // emits nothing from this stream.
                Observable.just<ReplacementListResult>(
                  ReplacementListResult.TranslationTextClicked(
                    spec = result.spec.copy(state = TranslatedTextSpec.State.FAILED)
                  )
                )
              } else {
                Observable.empty<ReplacementListResult>()
              }
            }
          } else {
            Observable.empty()
          }
        )
      }

    // All streams run at once; results interleave in arrival order.
    return Observable.mergeArray(
      load,
      orientation,
      cantFindReplacement,
      scanReplacement,
      dismiss,
      ratingProtectionLearnMore,
      dismissErrorAlert,
      itemClick,
      refundButtonClick,
      findReplacementClick,
      shopItemLaterClick,
      translationClick,
    )
  }

  /**
   * Every result is cast to ReplacementListResult, so another MviResult type would throw a
   * ClassCastException; only Effect results become effects, all others are state-only.
   */
  override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
    return results.flatMap { result ->
      when (val result = result as ReplacementListResult) {
        is ReplacementListResult.Effect -> Observable.just(result.effect)
        is ReplacementListResult.Load,
        is ReplacementListResult.UpdateHideRefundSection,
        is ReplacementListResult.DismissError,
        is ReplacementListResult.Error,
        is ReplacementListResult.ModalSheet,
        is ReplacementListResult.TranslationTextClicked,
        -> Observable.empty()
      }
    }
  }

  /**
   * The reducer; Effect results leave state unchanged because they are handled by
   * resultsToEffects.
   */
  override fun updateStateWithResult(state: ReplacementListState, result: MviResult): ReplacementListState {
    return when (val result = result as ReplacementListResult) {
      is ReplacementListResult.Load -> {
        // A Load rewrites the loaded fields but leaves hideRefundSection, the modal sheet and the
        // error as they were, so translation re-emissions do not undo those.
        state.copy(
          batchId = result.batchId,
          orderItem = result.orderItemWithReplacements.orderItem,
          replacements = result.orderItemWithReplacements.replacements,
          isCustomerChoice = result.orderItemWithReplacements.isCustomersChoiceReplacement,
          batchRank = result.batchRank,
          onItemNotFoundPickLater = result.onItemNotFoundPickLater,
          noReplacementButtonSpec = result.noReplacementButtonSpec,
          customerFirstNameString = result.customerFirstNameString,
          customerFirstNameTextSpec = result.customerFirstNameString?.toTextSpec()
            ?: ResourceText(R.string.is_customer),
          ratingProtectionEnabled = ratingProtectionRoulette.client
            .evaluate(Features.newExperiment("ful_shopper_instore_rating_protection")) != "CONTROL",
          isRefundPreferred = result.isRefundPreferred,
          uiState = ReplacementListState.UiState(result.translationSpec)
        )
      }
      is ReplacementListResult.UpdateHideRefundSection -> {
        // Set to true by FindReplacementClick and back to false by the cannot-find branch.
        state.copy(
          hideRefundSection = result.hideRefundSection,
        )
      }
      is ReplacementListResult.ModalSheet -> state.copy(modalSheetDelegate = result.sheet)
      is ReplacementListResult.DismissError -> state.copy(error = null)
      is ReplacementListResult.Error -> state.copy(error = result.throwable)
      is ReplacementListResult.TranslationTextClicked -> {
        // Replaces the UI state wholesale with the clicked or retried translation spec.
        state.copy(
          uiState = ReplacementListState.UiState(result.spec)
        )
      }
      is ReplacementListResult.Effect -> state
    }
  }

  /**
   * Turns a stream error into an Error result, which the reducer stores in state until
   * DismissErrorAlert clears it.
   */
  override fun errorResult(throwable: Throwable): MviResult {
    return ReplacementListResult.Error(throwable)
  }

}
