/*
 * Drives the bag-staging step of picking as an MVI view model: UI events become results, results
 * fold into PickingStageBagsState, and some results also become navigation effects. Screen loading
 * takes one of two paths, either the RPC-driven loadScreen run through stateTransformer, or legacy
 * batch data zipped with omega metadata and rendered by legacyTransformer. Staging progress lives
 * in deliveriesCompletedStageBags, which each StageBagFinished grows before allDeliveriesCompleted
 * and the legacy content are rebuilt. Completing the batch hands control back to omega.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePickingStageBags
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.stage.bags.impl.R
import com.instacart.shopper.picking.utils.orderDeliveries
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRoute
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType

class PickingStageBagsVM(
  private val batchId: BatchId,
  private val batchRepo: ISBatchRepoApi,
  private val omega: OmegaStateTransitioner,
  private val legacyTransformer: PickingStageBagsLegacyScreenDetailsTransformerImpl,
  private val roulette: PickingStageBagsRouletteImpl,
  private val loadScreen: LoadScreenImpl,
  private val bagStagingNavigator: BagStagingNavigatorImpl,
  stateTransformerFactory: PickingStageBagsStateTransformer.Factory
) : MviVM<PickingStageBagsEvent, MviResult, PickingStageBagsState, PickingStageBagsEffect>(
  PickingStageBagsState()
) {

  /**
   * The transformer gets processInput so the content it builds can feed events back into this view
   * model.
   */
  private val stateTransformer = stateTransformerFactory.create(::processInput)

  override fun errorResult(e: Throwable): MviResult = PickingStageBagsResult.Error(e)

  @Suppress("UNCHECKED_CAST")
  override fun eventToResults(
    events: Observable<PickingStageBagsEvent>
  ): Observable<MviResult> {
    // Each event type has its own stream, and all of them merge into one result stream.
    return Observable.mergeArray(
      events.ofType<PickingStageBagsEvent.ScreenLoad>()
        .switchMap {
          // With switchMap, a new ScreenLoad cancels a load that is still in flight.
          when {
            // The feature toggle selects the RPC-driven screen over the legacy batch data
            (roulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_ept_staging_rpc_migration")) -> loadScreen()
              .map {
                // This path sends empty card data, so the reducer computes 0 == 0 and sets
                // allDeliveriesCompleted to true.
                PickingStageBagsResult.ScreenLoad(
                  completedDeliveryIds = emptySet(),
                  deliveryCardsData = emptyList(),
                  separateHotItems = false,
                  screenDetails = stateTransformer.transform(it)
                )
              }
            else -> {
              // Takes only the first metadata emission, and errors if that stream completes
              // without one.
              val screen = omega.meta<OmegaStatePickingStageBags.MetaPickingStageBags>().firstOrError()
              val batch = batchRepo.batchOnce(batchId.value, true)
                .map { it.value() }
              // The zip emits once both the metadata and the batch have arrived.
              Single.zip(screen, batch) { screen, batch ->
                with(screen) {
                  val deliveries = batch.orderDeliveries(screen)
                  // A delivery counts as already staged when it has at least one bag and every bag
                  // has a location type and a non-blank location name that differs from the type's
                  // name, ignoring case.
                  val unstageableDeliveryIds: Set<Long> = deliveries.filter { delivery ->
                    delivery.bags.isNotEmpty() && delivery.bags.all { bagLocation ->
                      bagLocation.locationType != null
                        && bagLocation.locationName.isNotBlankNorNull()
                        && bagLocation.locationName?.lowercase() != bagLocation.locationType?.name?.lowercase()
                    }
                  }.map { it.id }.toSet()
                  val deliveryCardsData = deliveries
                    .sortedBy { it.batchRank }.map {
                      DeliveryCardData(
                        id = it.id,
                        name = it.user?.nameWithLastInitialAndPeriod?.toTextSpec()
                          ?: ValueText(""),
                        batchIconIdentifier = it.batchRank.takeIf { batch.orderDeliveries.size > 1 }?.largeIdentifierIconsId(),
                        markerSpec = when {
                          // A split order takes precedence over the top-up tag, so a split
                          // delivery in a top-up batch shows only the split marker.
                          it.orderSplits.isNotEmpty() -> MarkerSpec.Default(ResourceText(R.string.picking_stage_split_order))
                          batch.batchModifier == ISBatch.BatchModifier.TOP_UP -> MarkerSpec.Default(
                            ResourceText(R.string.picking_stage_finish_up_batch_tag)
                          )
                          else -> null
                        },
                        numOfBags = it.clientSettings.numOfBagLabels
                      )
                    }
                  // This value comes from the screen metadata's heated-items flag, where null
                  // counts as false.
                  val areAllDeliveriesUnstageable = shouldSeparateHeatedItems == true
                  // For example, 3 cards with 3 staged ids allow finishing, while 3 cards with 2
                  // do not.
                  val canFinishBatch = unstageableDeliveryIds.size == deliveryCardsData.size
                  val state =
                    PickingStageBagsState(
                      deliveryCardsData = deliveryCardsData,
                      deliveriesCompletedStageBags = unstageableDeliveryIds,
                      allDeliveriesCompleted = canFinishBatch,
                      separateHotItems = areAllDeliveriesUnstageable
                    )
                  // The legacy content is built from the freshly computed state, so it matches the
                  // result below.
                  val screenContent = legacyTransformer.toLegacyScreenDetails(state, ::processInput)
                  PickingStageBagsResult.ScreenLoad(
                    completedDeliveryIds = unstageableDeliveryIds,
                    deliveryCardsData = deliveryCardsData,
                    separateHotItems = areAllDeliveriesUnstageable,
                    screenDetails = screenContent
                  )
                }
              }.toObservable()
            }
          }
        },
      events.ofType<PickingStageBagsEvent.StageBagFinished>().map {
        PickingStageBagsResult.StageBagFinished(it.deliveryId)
      },
      events.ofType<PickingStageBagsEvent.BackendNavigation>().map {
        // first() throws when the navigation carries no order delivery ids.
        val navigationResult = bagStagingNavigator.getNavigationResult(
          navigation = it.navigation,
          deliveryId = it.navigation.params.orderDeliveryIds.first(),
          isEditStaging = false
        )
        PickingStageBagsResult.Effect(PickingStageBagsEffect.Navigate(navigationResult, true))
      },
      events.ofType<PickingStageBagsEvent.CompleteBatch>().switchMap {
        // The move yields no result; the empty observable only completes after the move finishes.
        omega.move(OmegaState.MoveType.NEXT)
          .andThen(Observable.empty())
      },
      events.ofType<PickingStageBagsEvent.DismissError>()
        .map { PickingStageBagsResult.Error(null) },
      events.ofType<PickingStageBagsEvent.AddBagLocations>().switchMap {
        // Reads the current view state once to attach its separateHotItems value to the
        // navigation.
        viewState.take(1)
          .map { viewState ->
            PickingStageBagsResult.AddBagLocations(
              it.isMultiOrderBatch,
              it.deliveryId,
              viewState.separateHotItems
            )
          }
      }
    )
  }

  override fun resultsToEffects(
    results: Observable<MviResult>
  ): Observable<PickingStageBagsEffect> {
    // Only Effect and AddBagLocations results produce effects; every other result maps to nothing.
    return results.switchMap {
      when (it) {
        is PickingStageBagsResult.Effect -> Observable.just(it.effect)
        is PickingStageBagsResult.AddBagLocations -> Observable.just(
          PickingStageBagsEffect.Navigate(
            route = StagingAddBagLocationsRoute(
              deliveryId = it.deliveryId,
              batchId = batchId.value,
              isMultiOrderBatch = it.isMultiOrderBatch,
              separateHotItems = it.separateHotItems
            ),
            useNewNavigation = false
          )
        )
        else -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(
    previousState: PickingStageBagsState,
    result: MviResult
  ): PickingStageBagsState {
    var result = result as PickingStageBagsResult
    // DismissError reaches this point as Error(null), which clears the stored throwable.
    return when (result) {
      is PickingStageBagsResult.Error -> previousState.copy(
        throwable = result.throwable
      )
      is PickingStageBagsResult.ScreenLoad -> previousState.copy(
        isLoading = false,
        deliveryCardsData = result.deliveryCardsData,
        deliveriesCompletedStageBags = result.completedDeliveryIds,
        allDeliveriesCompleted = result.completedDeliveryIds.size == result.deliveryCardsData.size,
        separateHotItems = result.separateHotItems,
        content = result.screenDetails
      )
      is PickingStageBagsResult.StageBagFinished -> {
        // Adding an id that is already present leaves the set unchanged.
        val completedIds = previousState.deliveriesCompletedStageBags + result.deliveryId
        // For example, cards {1, 2} with {1} completed become all completed when 2 finishes.
        val newState = previousState.copy(
          deliveriesCompletedStageBags = completedIds,
          allDeliveriesCompleted = previousState.deliveryCardsData.all { it.id in completedIds }
        )
        // The legacy content is rebuilt here because the staged set it renders from has changed.
        newState.copy(
          content = legacyTransformer.toLegacyScreenDetails(newState, ::processInput)
        )
      }
      else -> previousState
    }
  }
}
