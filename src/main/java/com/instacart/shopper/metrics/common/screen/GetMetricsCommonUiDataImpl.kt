/*
 * Builds the UI state for one metrics screen: it picks a data source by matching the deep link URI
 * in the arguments map, loads it once with a retry, then keeps re-emitting as orientation
 * completion and selector selections change. Control flows from source choice, through retry,
 * empty-content logging and load tracking, into a combineLatest of the loaded data, the set of
 * incomplete orientation ids and the current selections. Each combined emission gets a fresh
 * transformer from the factory, which turns the intermediary data into MetricsCommonUiData. The
 * companion extension walks nested content to find the orientation ids whose completion streams
 * are watched.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_common_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformerImpl
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullScreenMessageRouteData
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageRoute
import com.instacart.shopper.orientation.OrientationCompletedApi

import dagger.Lazy

import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables

class GetMetricsCommonUiDataImpl(
    val arguments: Map<String, Any>,
    val getYourStats: Lazy<GetYourStats>,
    val getCustomerRatings: Lazy<GetCustomerRatings>,
    val getShoppingQuality: Lazy<GetShoppingQuality>,
    val getOrderIssues: Lazy<GetOrderIssues>,
    val getDetails: Lazy<GetDetails>,
    val getRatingsAverages: Lazy<GetRatingsAverages>,
    val getShoppingEfficiency: Lazy<GetShoppingEfficiency>,
    val getHowCartStarWorks: Lazy<GetHowCartStarWorks>,
    val getCartStar: Lazy<GetCartStar>,
    val getCartStarRewardDetails: Lazy<GetCartStarRewardDetails>,
    val getAcceptanceRate: Lazy<GetAcceptanceRate>,
    val metricsCommonDataTransformerFactory: MetricsCommonDataTransformer.Factory,
    val orientationCompletedApi: OrientationCompletedApi,
    val computationScheduler: Scheduler,
    val selectorsSelections: SelectorsSelections,
    val analyticsApi: AnalyticsApi,
) {

  /**
   * The events callback is not called here; it is handed to every transformer built below, so UI
   * actions reach the caller through it.
   */
  operator fun invoke(events: (MetricsCommonScreenEvent) -> Unit): Observable<MetricsCommonUiData> {
    // Because of defer, the arguments are read and the source is chosen on each subscription, and
    // an UnhandlableMetricsException thrown here reaches the subscriber as onError instead of
    // escaping from invoke.
    return Observable.defer {
      val deepLinkUri: String = arguments["deep_link_uri"] as? String
          ?: throw UnhandlableMetricsException(
              "Can't resolve where to get data from for arguments: $arguments"
          )

      // Branches are tested in order with substring matching, so the first match wins; a URI
      // containing "cart_star/reward_details" also contains "cart_star", which is why the reward
      // and how-it-works branches must stay above the plain cart_star branch.
      val source = when {
        deepLinkUri.contains("metrics/your_stats") -> getYourStats.get()()
        deepLinkUri.contains("metrics/customer_rating") -> getCustomerRatings.get()()
        deepLinkUri.contains("metrics/shopping_quality") -> getShoppingQuality.get()()
        // This source needs an extra argument; a missing or non-String order_issue_type fails the
        // stream before the source is created.
        deepLinkUri.contains("metrics/order_issues") -> {
          val orderIssues = getOrderIssues.get()
          val orderIssueType: String = arguments["order_issue_type"] as? String
              ?: throw UnhandlableMetricsException("Missing argument: order_issue_type for URI: ${arguments["deep_link_uri"]}")
          orderIssues(orderIssueType)
        }
        deepLinkUri.contains("metrics/details") -> {
          val details = getDetails.get()
          val page: String = arguments["page"] as? String
              ?: throw UnhandlableMetricsException("Missing argument: page for URI: ${arguments["deep_link_uri"]}")
          details(page)
        }
        deepLinkUri.contains("metrics/ratings_averages") -> getRatingsAverages.get()()
        deepLinkUri.contains("metrics/shopping_efficiency") -> getShoppingEfficiency.get()()
        deepLinkUri.contains("cart_star/how_cart_star_works") -> getHowCartStarWorks.get()()
        // Both reward_id and tier must be present Strings; reward_id is checked first, so when
        // both are missing the error names only reward_id.
        deepLinkUri.contains("cart_star/reward_details") -> {
          val rewardDetails = getCartStarRewardDetails.get()
          val rewardId: String = arguments["reward_id"] as? String
              ?: throw UnhandlableMetricsException("Missing argument: reward_id for URI: ${arguments["deep_link_uri"]}")
          val tier: String = arguments["tier"] as? String
              ?: throw UnhandlableMetricsException("Missing argument: tier for URI: ${arguments["deep_link_uri"]}")
          rewardDetails(rewardId, tier)
        }
        deepLinkUri.contains("cart_star") -> getCartStar.get()()
        deepLinkUri.contains("metrics/acceptance_rate") -> getAcceptanceRate.get()()
        else -> throw UnhandlableMetricsException("Can't resolve where to get data from for URI: $deepLinkUri")
      }

      // The retry is applied before logging and tracking, so those side effects run only for the
      // result that finally succeeds.
      source
          .retryExponential(retryCount = 1, scheduler = computationScheduler)
          .doOnSuccess { data: MetricsCommonIntermediaryData ->
            if (data.contents.isEmpty()) {
              // Empty contents are only logged; the data still flows on and renders a screen with
              // no content. The team logger is used when a code owner is set, otherwise
              // TimberLogger.
              val team = Codeowner_sharedshopper_metrics_common_screenimpl.CODEOWNER
              val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
              logger.e(UnhandlableMetricsException("Metrics content was empty for args: $arguments"))
            }

            // doOnSuccess sits upstream of flatMapObservable, so each tracking event fires once
            // per load, not again when orientation or selection state re-emits.
            data.onLoadedTracking.forEach {
              analyticsApi.track(AnalyticsEvent(it.name, properties = it.properties))
            }
          }
          .flatMapObservable {
            // A Hero header's custom row can hold orientation coachmarks too, so it is scanned
            // along with the contents; a Simple header adds nothing.
            val customRow: List<Content> = when (val header = it.header) {
              is MetricsCommonIntermediaryData.Header.Hero -> header.customRow
              is MetricsCommonIntermediaryData.Header.Simple -> emptyList()
            }
            // combineLatest emits only after all three sources have emitted, then again whenever
            // completion state or selections change, each time with the same loaded data.
            Observables.combineLatest(
                Observable.just(it),
                ((it.contents + customRow).toOrientationIds() + it.immediateFullScreenOrientation?.id).filterNotNull()
                    .map { orientationId ->
                      orientationCompletedApi.streamCompletedOrientation(orientationId).map { orientationId to it }
                    }
                    .let {
                      // With no ids, combineLatest over an empty list would complete without
                      // emitting and block the outer combine, so a single empty set is emitted
                      // instead.
                      if (it.isEmpty()) {
                        Observable.just(emptySet<String>())
                      } else {
                        // Each stream emits an id paired with whether it is completed. toMap keeps
                        // the last value for a duplicated id, and the filter keeps the incomplete
                        // ones; for a completed and b not completed the result is {b}.
                        Observable.combineLatest(it) { results: Array<Any> ->
                          results.mapNotNull { it as? Pair<String, Boolean> }
                              .toMap()
                              .filter { !it.value }
                              .keys
                        }
                      }
                    }
                    // A still incomplete full screen orientation is the only one shown.
                    .map<Set<String>> { incompleteIds: Set<String> ->
                      val fullScreenOrientation: MetricsCommonIntermediaryData.ImmediateFullScreenOrientation? = it.immediateFullScreenOrientation
                      // For full-screen id f and incomplete ids {f, x} the result is {f}, hiding
                      // x; if f is completed, {x} passes through unchanged.
                      val isIncomplete = fullScreenOrientation?.id?.let { incompleteIds.contains(it) } ?: false
                      if (isIncomplete) {
                        setOf(fullScreenOrientation!!.id)
                      } else {
                        incompleteIds
                      }
                    },
                selectorsSelections.selections()
            )
          }
          .map { (data, orientationsToDo, selections) ->
            val transformer = metricsCommonDataTransformerFactory.create(
                events = events,
                orientationsToDo = orientationsToDo,
                selectorsSelections = selections
            )

            // The transformer is rebuilt per emission from the current orientationsToDo and
            // selections, so every spec below reflects the latest state.
            MetricsCommonUiData(
                header = when (val header: MetricsCommonIntermediaryData.Header = data.header) {
                  is MetricsCommonIntermediaryData.Header.Hero -> MetricsCommonUiData.Header.Hero(
                      title = header.title,
                      trailingActionsSpec = transformer.trailingActionSpec(),
                      backgroundColor = header.backgroundColor?.let { transformer.idsTransformer.colorSpec(it) },
                      customRow = transformer.metricsUiTransformer.transform(header.customRow),
                      backgroundImage = header.backgroundImage?.image_url?.let { NetworkImage(it) }
                  )
                  is MetricsCommonIntermediaryData.Header.Simple -> MetricsCommonUiData.Header.Simple(
                      title = header.title,
                      trailingActionsSpec = transformer.trailingActionSpec(),
                      backgroundColor = header.topBarColor?.let { transformer.idsTransformer.colorSpec(it) }
                  )
                },
                contentSpecs = transformer.metricsUiTransformer.transform(data.contents),
                helpCenterDeeplink = data.header.helpCenterDeeplink,
                fullScreenOrientation = data.immediateFullScreenOrientation
                    ?.takeIf { transformer.orientationsToDo.contains(it.id) }
                    ?.let {
                      // This is reached only while the full-screen id is in orientationsToDo, so
                      // completing it drops the orientation on the next emission; a null
                      // orientation payload yields null orientationData.
                      MetricsCommonUiData.FullScreenOrientation(
                          id = it.id,
                          orientationData = it.orientation?.let { orientation -> MetricsUiTransformerImpl.transform(orientation) }
                      )
                    },
                showOnLoad = data.showOnLoad
                    ?.takeIf { !transformer.markOneTimeInfoSeen.markedSeenIds.contains(it.id) }
                    ?.let {
                      // Content already recorded in the transformer's markedSeenIds is dropped
                      // above. A full-screen message becomes a route built field by field from the
                      // message, and an information sheet is passed through the UI transformer.
                      when (it) {
                        is MetricsCommonIntermediaryData.ShowOnLoad.FullScreenMessage -> MetricsCommonUiData.ShowOnLoad.RouteOnLoad(
                            id = it.id,
                            route = MetricsFullscreenMessageRoute(
                                MetricsFullScreenMessageRouteData(
                                    backgroundColor = it.fullScreenMessage.background_color,
                                    heroImageUrl = it.fullScreenMessage.hero_image_url,
                                    title = it.fullScreenMessage.title,
                                    subtitle = it.fullScreenMessage.subtitle,
                                    imageUrls = it.fullScreenMessage.image_urls,
                                    button = it.fullScreenMessage.button
                                )
                            )
                        )
                        is MetricsCommonIntermediaryData.ShowOnLoad.InformationSheet -> MetricsCommonUiData.ShowOnLoad.InformationSheet(
                            id = it.id,
                            informationSheet = transformer.metricsUiTransformer.transform(it.informationSheet)
                        )
                      }
                    },
                footer = data.footer
                    ?.let { footer ->
                      when (footer) {
                        is MetricsCommonIntermediaryData.Footer.FooterButtons -> MetricsCommonUiData.Footer.FooterButtons(
                            buttons = footer.buttons.map { transformer.metricsUiTransformer.transform(it) }
                        )
                            .takeIf {
                              // A FooterButtons footer with no buttons becomes a null footer
                              // rather than an empty one.
                              it.buttons.isNotEmpty()
                            }
                      }
                    }
            )
          }
    }
  }

  companion object {

    /**
     * Collects orientation ids depth first, in content order, with duplicates kept. Only the first
     * non-null field of each content counts: card, then selectors, then flexible_row. Cards
     * recurse into their contents. Selectors recurse into every selector's content and then add
     * the coachmark id. Flexible rows give the leading and trailing image coachmark ids. For
     * example, [card holding a row with leading id "a", selectors with coachmark "b"] yields ["a",
     * "b"], and content with none of these fields adds nothing.
     */
    fun List<Content>.toOrientationIds(): List<String> {
      return fold(emptyList()) { acc, content ->
        acc + when {
          content.card != null -> content.card!!.contents.toOrientationIds()
          content.selectors != null -> content.selectors!!.let { selector ->
            (selector.selectors.flatMap { it.content.toOrientationIds() } + selector.orientation_coachmark?.orientation_id).filterNotNull()
          }
          content.flexible_row != null -> listOf(
              content.flexible_row!!.leading?.image_orientation_coachmark?.orientation_id,
              content.flexible_row!!.trailing?.image_orientation_coachmark?.orientation_id
          ).filterNotNull()
          else -> emptyList()
        }
      }
    }
  }
}
