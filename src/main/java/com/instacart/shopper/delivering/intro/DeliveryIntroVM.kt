/*
 * A view model for the delivery intro screen, built on an MVI pipeline: eventToResults turns
 * events into results, resultsToEffects turns results into one-shot effects, and
 * updateStateWithResult folds each result into DeliveryIntroState and rebuilds the whole UiState.
 * Screen load reads the current delivery-list meta and RPC response once from the
 * OmegaStateTransitioner. Selecting a delivery first runs a location-off check and then moves the
 * omega state. Rendering classes each delivery as finished, current or ongoing. It lays the cards
 * out either as a plain list or as a filtered list with pills and section headers, and spec
 * callbacks feed new events back through processInput.
 */
package com.instacart.shopper.delivering.intro

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.delivering.intro.impl.R
import com.instacart.shopper.delivering.util.dueAtTextSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.proto.announcement.toAnnouncementSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationBlockingScreen
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationResult
import com.instacart.shopper.prevent.location.off.lifecycle.observers.PreventLocationOffFstValidatorImpl
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.text.isBlank

/**
 * omega supplies the meta and RPC data and performs moves, and transformer supplies the roulette
 * flags, the ids transformer and the current-card spec; the pipeline starts from a default
 * DeliveryIntroState.
 */
class DeliveryIntroVM(
  val omega: OmegaStateTransitioner,
  val locationOffBlockingFstValidator: PreventLocationOffFstValidatorImpl,
  val analyticsApi: AnalyticsApi,
  val transformer: DeliveryIntroTransformer
) : MviVM<DeliveryIntroEvent, DeliveryIntroResult, DeliveryIntroState, DeliveryIntroEffect>(DeliveryIntroState()) {

  /**
   * Each event type gets its own stream and the streams are merged, so a pill tap or announcement
   * tap never cancels an in-flight load or selection.
   */
  override fun eventToResults(shared: Observable<DeliveryIntroEvent>): Observable<out DeliveryIntroResult> {
    val results = mutableListOf<Observable<out DeliveryIntroResult>>()

    val onLoad = shared.ofType(DeliveryIntroEvent.ScreenLoad::class.java)
      .switchMap {
        // firstOrError reads only the value available now; if the source completes without
        // emitting, the resulting error is turned into an Error result by onErrorReturn below.
        val meta = omega.meta<OmegaStateDeliveryList.MetaDeliveryList>().firstOrError()
        val rpcData = omega.stateRpcData<GetDeliveryListResponse>().firstOrError()

        // zip waits for both the meta and the RPC response before producing one pair.
        Single.zip(meta, rpcData) { meta, rpcData -> meta to rpcData }
          .map { (meta, rpcData) ->
            val orientationIds = meta
              ?.orientationEvents
              ?.filter { it.event == null }
              ?.flatMap { it.orientationIds }

              // Holds one forced orientation id when any delivery is a group order, and is empty
              // otherwise.
              val forceOrientationIds = buildList {
                if (rpcData.deliveries.any { it.is_group_order }) {
                  add("delivering_group_order")
                }
              }

            DeliveryIntroResult.ScreenLoad(meta, orientationIds, rpcData, forceOrientationIds)
          }
          .map { it as DeliveryIntroResult }
          .startWith(Observable.just<DeliveryIntroResult>(DeliveryIntroResult.Loading()))
          .onErrorReturn { error -> DeliveryIntroResult.Error(error) }
      }

    results.add(onLoad)

    // switchMap means a newer selection cancels an unfinished validation or move for the previous
    // one.
    val deliverySelected = shared.ofType(DeliveryIntroEvent.DeliverySelected::class.java)
      .switchMap { event ->
        locationOffBlockingFstValidator.shouldShowValidator(PreventLocationOffValidationBlockingScreen.DeliveryIntro, isValidatorForHsr = false).toObservable()
          .flatMap { it ->
            when (it) {
              is PreventLocationOffValidationResult.NeedsValidation -> Observable.just(DeliveryIntroResult.LaunchRoute(it.promptRoute))
              is PreventLocationOffValidationResult.Valid -> {
                // Tracked only after the location check passes, with the delivery id sent as a
                // string.
                analyticsApi.track(AnalyticsEvent("delivery_intro.delivery_selected", null, mapOf("deliveryId" to event.deliveryId.toString())))

                // take(1) reads the current meta once, so later meta updates do not repeat the
                // move.
                omega.meta<OmegaStateDeliveryList.MetaDeliveryList>()
                  .take(1)
                  .flatMap {
                    // deliveryProgressMap is keyed by the delivery id as a string, so the numeric
                    // id is converted before lookup.
                    val status = it.deliveryProgressMap[event.deliveryId.toString()]?.status

                    // Only a Pending delivery moves with NEXT; any other status, or a delivery
                    // missing from the map, uses TAPPED_DELIVERY.
                    val type = if (status == DeliveryProgress.Status.Pending) OmegaState.MoveType.NEXT
                    else OmegaState.MoveType.TAPPED_DELIVERY
                    // The move emits no result; once it completes, the stream ends empty, so any
                    // screen change has to come from the omega state itself.
                    omega.move(type, MoveArguments(event.deliveryId)).andThen(Observable.empty<DeliveryIntroResult>())
                  }
              }
            }
          }
      }

    results.add(deliverySelected)

    // Announcement CTAs only produce a route launch; the deep link is not checked here.
    val announcementCtaClicked = shared.ofType(DeliveryIntroEvent.AnnouncementCtaClicked::class.java).map {
      DeliveryIntroResult.LaunchRoute(route = Route.DeepLink(it.deepLink))
    }

    results.add(announcementCtaClicked)

    val filterPillSelected = shared.ofType(DeliveryIntroEvent.FilterPillSelected::class.java).map {
      DeliveryIntroResult.FilterPillSelected(filter = it.filter)
    }
    results.add(filterPillSelected)

    // All streams are merged into the single result stream the base class consumes.
    return Observable.merge(results)
  }

  /**
   * concatMap keeps effects in the order of their results, so the two orientation effects of one
   * load stay in sequence.
   */
  override fun resultsToEffects(results: Observable<DeliveryIntroResult>): Observable<out DeliveryIntroEffect> {
    return results
      .concatMap {
        when (it) {
          is DeliveryIntroResult.ScreenLoad -> {
            // A load yields zero, one or two effects: an unforced one whenever orientationIds is
            // non-null (even if it is empty), and a forced one only for a non-empty forced list.
            val effects = buildList {
              it.orientationIds?.let { add(DeliveryIntroEffect.ShowOrientation(orientationIds = it, forceShow = false)) }
              if (it.forceShowOrientationIds.isNotEmpty()) {
                add(DeliveryIntroEffect.ShowOrientation(orientationIds = it.forceShowOrientationIds, forceShow = true))
              }
            }

            Observable.fromIterable(effects)
          }

          is DeliveryIntroResult.LaunchRoute -> Observable.just(DeliveryIntroEffect.LaunchRoute(it.route))
          else -> Observable.empty<DeliveryIntroEffect>()
        }
      }
  }

  /**
   * isLoading is true only for a Loading result, and any non-Error result clears the error; meta
   * and rpcData change only on ScreenLoad, so Loading and Error keep the data already shown.
   */
  override fun updateStateWithResult(oldState: DeliveryIntroState, result: DeliveryIntroResult): DeliveryIntroState {
    var newState =oldState.copy(
      isLoading = result is DeliveryIntroResult.Loading,
      error = (result as? DeliveryIntroResult.Error)?.error
    )

    if (result is DeliveryIntroResult.ScreenLoad) {
      newState = newState.copy(
        meta = result.meta,
        rpcData = result.rpcData
      )
    } else if (result is DeliveryIntroResult.FilterPillSelected) {
      newState = newState.copy(selectedFilter = result.filter)
    }

    val onEvent: (DeliveryIntroEvent) -> Unit = ::processInput
    val loadingSpec: LoadingSpec = newState.isLoading.toLoadingSpec()
    // The retry action re-sends ScreenLoad through the same pipeline.
    val errorSpec = newState.error?.let {
      ErrorContentSpec(
        throwable = it,
        primaryActionLabel = ResourceText(R.string.retry_cta),
        onPrimaryAction = { onEvent(DeliveryIntroEvent.ScreenLoad()) }
      )
    }

    val rpcData = newState.rpcData
    val meta = newState.meta
    // The full UI is built only once both rpcData and meta exist; otherwise only the loading and
    // error specs are set.
    val uiState = if (rpcData != null && meta != null) {
      val roulette = transformer.roulette

      // Announcements appear only when the new proto fields are on, and any announcement that maps
      // to a null spec is dropped.
      val announcements: List<AnnouncementSpec> = if (roulette.useNewProtoFields()) {
        rpcData.announcements.mapNotNull { announcement ->
          toAnnouncementSpec(announcement, transformer.idsTransformer, AnnouncementCtaLambda(onEvent))
        }
      } else {
        emptyList()
      }

      val groupOrderBanner = if (rpcData.deliveries.any { it.is_group_order }) DeliveryIntroBannerSpec.groupOrderBanner
      else null

      val useNewProtoFields = roulette.useNewProtoFields()
      val deliveryProgressMap = meta.deliveryProgressMap
      val sortedDeliveries = newState.sortedDeliveries

      // Builds a card per delivery id. Delivered gives a Finished card. ReAttempt gives a Current
      // card under the new proto fields and no card otherwise. Any other status gives a Current
      // card for the first undelivered delivery and an OnGoing card for the rest.
      val cardsByDeliveryId = sortedDeliveries.mapNotNull { delivery ->
        val deliveryId = delivery.order_delivery_id
        val finishedIds = sortedDeliveries
          .filter { deliveryProgressMap[it.order_delivery_id.toString()]?.status == DeliveryProgress.Status.Delivered }
          .map { it.order_delivery_id }
          .toSet()

        val cardSpec: DeliveryCardUiSpec? = if (deliveryId in finishedIds) {
          val trailing = if (roulette.useNewProtoFields()) {
            delivery.warehouse_logo_url_value?.let { CurrentOrderCardSpec.TrailingOptions.Network(it) }
          } else {
            CurrentOrderCardSpec.TrailingOptions.Network(delivery.warehouse_logo_url)
          }
          // Finished cards show the approved icon on a gray card with 12dp rounded corners and no
          // subtitle.
          DeliveryCardUiSpec.Finished(
            CurrentOrderCardSpec(
              delivery.formatted_customer_name.toTextSpec(),
              null,
              CurrentOrderCardSpec.LeadingOptions.Icon(Icons.Approved),
              null,
              null,
              emptyList(),
              trailing,
              emptyList(),
              0.dp,
              false,
              {},
              CurrentOrderCardSpec.CardSpec(ColorSpec.SystemGrayscale10, RoundedCornerShape(12.dp))
            )
          )
        } else {
          val reAttemptIds = sortedDeliveries
            .filter { deliveryProgressMap[it.order_delivery_id.toString()]?.status == DeliveryProgress.Status.ReAttempt }
            .map { it.order_delivery_id }
            .toSet()

          if (deliveryId !in reAttemptIds) {
            // The first delivery that is not delivered yet is the current one
            val firstUndelivered = sortedDeliveries.firstOrNull {
              deliveryProgressMap[it.order_delivery_id.toString()]?.status != DeliveryProgress.Status.Delivered
            }
            if (deliveryId == (firstUndelivered?.order_delivery_id ?: 0L)) {
              DeliveryCardUiSpec.Current(transformer.currentCardSpec(newState, delivery, onEvent))
            } else {
              val useNewProto = roulette.useNewProtoFields()
              // When rpcData has no deliveries list the count defaults to 1, so the batch rank is
              // shown only for batches of two or more.
              val deliveryCount = newState.rpcData?.deliveries?.size ?: 1
              val batchRank: Number? = if (deliveryCount > 1) {
                if (useNewProto) delivery.batch_rank_value else delivery.batch_rank.toInt()
              } else {
                null
              }
              val subtitle: TextSpec? = if (useNewProto) {
                // The collapsed description is preferred, falling back to the due-time text when
                // it is null.
                delivery.collapsed_description?.toTextSpec() ?: delivery.due_info.dueAtTextSpec()
              } else {
                delivery.due_info.dueAtTextSpec()
              }
              val rank = batchRank?.let {
                // The rank is 1-based against IdentifierIcons entries, so rank 1 maps to the first
                // icon; a rank of zero or one past the last entry gives no leading icon.
                IdentifierIcons.entries.getOrNull(it.toInt() - 1)?.let { icon -> CurrentOrderCardSpec.LeadingOptions.BatchRank(icon) }
              }
              val trailing = if (useNewProto) {
                delivery.warehouse_logo_url_value?.let { CurrentOrderCardSpec.TrailingOptions.Network(it) }
              } else {
                CurrentOrderCardSpec.TrailingOptions.Network(delivery.warehouse_logo_url)
              }
              DeliveryCardUiSpec.OnGoing(
                CurrentOrderCardSpec(
                  delivery.formatted_customer_name.toTextSpec(),
                  null,
                  rank,
                  subtitle,
                  null,
                  emptyList(),
                  trailing,
                  emptyList(),
                  0.dp,
                  false,
                  {}
                )
              )
            }
          } else if (useNewProtoFields) {
            DeliveryCardUiSpec.Current(transformer.currentCardSpec(newState, delivery, onEvent))
          } else {
            null
          }
        }

        // Deliveries with no card are left out of the map, and a repeated delivery id keeps the
        // last card built for it.
        cardSpec?.let { deliveryId to it }
      }.toMap()

      val filterConfigs = rpcData.filter_configs
      // The plain card list follows sortedDeliveries order and skips deliveries that have no card.
      val cards = sortedDeliveries.mapNotNull { cardsByDeliveryId[it.order_delivery_id] }

      // The filtered layout is used only when the new proto fields are on and the response has
      // filter configs; otherwise the plain card list is used.
      val content = if (useNewProtoFields && filterConfigs.isNotEmpty()) {
        val selectedFilter = newState.selectedFilter

        val filterPills: List<PillSpec> = if (filterConfigs.isEmpty()) {
          emptyList()
        } else {
          val statusByDelivery = sortedDeliveries.associateWith {
            deliveryProgressMap[it.order_delivery_id.toString()]?.status
          }
          // A selected status that has no DeliveryProgress equivalent falls back to All, so some
          // pill is always highlighted.
          val filter = if (selectedFilter is SelectedFilter.Status && selectedFilter.filterStatus.toDeliveryProgressStatus() == null) {
            SelectedFilter.All
          } else {
            selectedFilter
          }

          val pills = mutableListOf<PillSpec>()
          // The All pill shows the count of every sorted delivery, including those that have no
          // card.
          pills.add(
            PillSpec(
              ResourceTextWithFormatArgs(R.string.delivery_intro_filter_all_count, listOf(sortedDeliveries.size)),
              { onEvent(DeliveryIntroEvent.FilterPillSelected(SelectedFilter.All)) },
              filter is SelectedFilter.All
            )
          )
          for (config in filterConfigs) {
            // Configs whose status cannot be mapped get no pill. The count is appended only when
            // it is positive; for example, two matching deliveries give "<pill_text> (2)", and
            // zero gives just the pill text.
            val status = config.status.toDeliveryProgressStatus() ?: continue
            val count = statusByDelivery.values.count { it == status }
            val text = if (count > 0) {
              ValueText("${config.pill_text} ($count)")
            } else {
              ValueText(config.pill_text)
            }
            val isSelected = filter is SelectedFilter.Status && filter.filterStatus == config.status
            pills.add(
              PillSpec(
                text,
                { onEvent(DeliveryIntroEvent.FilterPillSelected(SelectedFilter.Status(config.status))) },
                isSelected
              )
            )
          }
          pills
        }

        // With no cards at all, the list is empty and only the pills remain.
        val items: List<DeliveryListItem> = if (cardsByDeliveryId.isEmpty()) {
          emptyList()
        } else {
          val statusById = sortedDeliveries.associate {
            it.order_delivery_id to deliveryProgressMap[it.order_delivery_id.toString()]?.status
          }
          val filter = if (selectedFilter is SelectedFilter.Status && selectedFilter.filterStatus.toDeliveryProgressStatus() == null) {
            SelectedFilter.All
          } else {
            selectedFilter
          }

          when (filter) {
            is SelectedFilter.All -> {
              val listItems = mutableListOf<DeliveryListItem>()
              // Only config statuses that map to a DeliveryProgress status form sections.
              val sectionStatuses = filterConfigs.mapNotNull { it.status.toDeliveryProgressStatus() }.toSet()

              // Deliveries whose status has its own section are listed under that section below
              for (delivery in sortedDeliveries) {
                // Deliveries with no status, or a status with no section, are listed first,
                // ungrouped, in sorted order.
                val status = statusById[delivery.order_delivery_id]
                if (status != null && status in sectionStatuses) {
                  continue
                }
                cardsByDeliveryId[delivery.order_delivery_id]?.let { listItems.add(DeliveryListItem.Card(it)) }
              }

              // Sections follow config order, and a config with no matching deliveries adds
              // nothing, not even its header.
              for (config in filterConfigs) {
                val status = config.status.toDeliveryProgressStatus() ?: continue
                val deliveryIds = sortedDeliveries
                  .filter { statusById[it.order_delivery_id] == status }
                  .map { it.order_delivery_id }
                if (deliveryIds.isNotEmpty()) {
                  // A section with a blank header text lists its cards without a header item.
                  if (!config.section_header_text.isBlank()) {
                    listItems.add(
                      DeliveryListItem.SectionHeader(
                        SectionTitleSpec(SectionTitleSpecLambda(config))
                      )
                    )
                  }
                  for (id in deliveryIds) {
                    cardsByDeliveryId[id]?.let { listItems.add(DeliveryListItem.Card(it)) }
                  }
                }
              }
              listItems
            }

            is SelectedFilter.Status -> {
              // A status filter shows only matching cards, with no section headers.
              val status = filter.filterStatus.toDeliveryProgressStatus()
              sortedDeliveries
                .filter { statusById[it.order_delivery_id] == status }
                .mapNotNull { delivery -> cardsByDeliveryId[delivery.order_delivery_id]?.let { DeliveryListItem.Card(it) } }
            }
          }
        }

        DeliveryContent.FilteredList(
          filterPills = filterPills,
          items = items
        )
      } else {
        // The cards are copied into an ArrayList for the plain layout.
        DeliveryContent.Cards(
          cards = ArrayList(cards)
        )
      }

      DeliveryIntroState.UiState(
        loadingSpec = loadingSpec,
        errorContentSpec = errorSpec,
        deliveryIntroBannerSpec = groupOrderBanner,
        announcementSpecs = announcements,
        deliveryContent = content
      )
    } else {
      DeliveryIntroState.UiState(
        loadingSpec = loadingSpec,
        errorContentSpec = errorSpec
      )
    }

    // uiState is rebuilt from scratch on every result, so it always matches the data and filter
    // held in the new state.
    return newState.copy(uiState = uiState)
  }
}
