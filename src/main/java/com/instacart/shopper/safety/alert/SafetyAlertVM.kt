/*
 * Drives a safety-alert screen in MVI form: events become results, results are folded into a view
 * state, and some results also become one-shot effects. LoadData first emits a loading result,
 * then follows api.latestIncidentStatus for incidentTrackingId. Each active incident is turned
 * into map components and a flat list of AlertSection rows that ends with PoweredBy. Because
 * events go through switchMap, any new event cancels the work started by the previous one,
 * including a load still in progress. Stream errors come back as StreamError results.
 */
package com.instacart.shopper.safety.alert

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.safety.alert.data.LocationType
import com.instacart.shopper.safety.alert.data.SafetyAlertApiImpl
import com.instacart.shopper.safety.alert.data.SafetyAlertData
import com.instacart.shopper.safety.alert.data.SafetyAlertSection
import com.instacart.shopper.safety.alert.data.UserIncidentData
import com.instacart.shopper.safety.alert.data.toLocation
import com.instacart.shopper.safety.alert.view.StoreImageLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Named

/**
 * The incident id comes in through a named injection and is the only input to the status query;
 * the initial state is empty and not loading.
 */
class SafetyAlertVM(
  @Named("safety_alert.incident_tracking_id") val incidentTrackingId: String,
  private val api: SafetyAlertApiImpl,
  private val sectionTranslator: SafetyAlertSectionTranslator,
  private val mapTranslator: SafetyAlertMapTranslator,
  private val storeImageLoader: StoreImageLoader,
  private val analyticsApi: AnalyticsApi,
) : MviVM<SafetyAlertEvent, SafetyAlertResult, SafetyAlertViewState, SafetyAlertEffect>(
  state = SafetyAlertViewState(
    isLoading = false,
    title = "",
    mapComponents = emptyList(),
    sections = emptyList(),
    actionText = null,
    incidentTrackingId = null,
  ),
) {

  override fun eventToResults(observable: Observable<SafetyAlertEvent>): Observable<out SafetyAlertResult> {
    // switchMap keeps only the newest event's stream alive, so a click or close arriving during
    // LoadData unsubscribes from the status updates.
    return observable.switchMap<SafetyAlertResult> { event ->
      when (event) {
        is SafetyAlertEvent.LoadData -> Observable.concatArray<SafetyAlertResult>(
          Observable.just(SafetyAlertResult.ContentLoading()),
          api.latestIncidentStatus(incidentTrackingId).switchMap<SafetyAlertResult> { data ->
            when (data) {
              is UserIncidentData.Active -> {
                // Runs on every Active emission, so each status update from the API is tracked
                // again as content loaded.
                data.serverData?.trackAnalyticsContentLoaded()

                val serverData = data.serverData
                val currentLocation = data.currentLocation

                // mapNotNull drops untitled incidents; for example, annotations [INCIDENT without
                // title, WAREHOUSE] yield only one Warehouse component.
                val mapComponents: List<MapComponent> = serverData.mapAnnotations.mapNotNull { annotation ->
                  when (annotation.locationType) {
                    LocationType.INCIDENT -> {
                      val location = annotation.toLocation()
                      // Incidents without a title are not shown on the map
                      annotation.title?.let { title ->
                        MapComponent.Incident(
                          location,
                          title,
                          currentLocation?.let { MarkerData.Distance(location, it) },
                        )
                      }
                    }
                    // Warehouse markers keep their logoUrl so storeImageLoader can later replace
                    // them with versions that carry images.
                    LocationType.WAREHOUSE -> MapComponent.Warehouse(annotation.toLocation(), annotation.logoUrl, null)
                    LocationType.BUSINESS -> MapComponent.Other(annotation.toLocation(), Icons.Office)
                    LocationType.RESIDENTIAL -> MapComponent.Other(annotation.toLocation(), Icons.Home)
                  }
                }

                // Content and ListedItems get a leading Divider unless they are first; AlertInfo
                // never does. For example, [AlertInfo, ListedItems with 2 items] gives Info,
                // Divider, Title, Tip(0), Tip(1), PoweredBy.
                val sections: List<AlertSection> = serverData.sections.flatMapIndexed { index, section ->
                  // Every section after the first one is separated by a divider
                  val divider = if (index > 0) AlertSection.Divider else null
                  when (section) {
                    is SafetyAlertSection.AlertInfo -> {
                      val title = section.title
                      val description = section.description
                      // An AlertInfo missing either its title or its description adds no rows at
                      // all.
                      if (title == null || description == null) {
                        emptyList()
                      } else {
                        // The time marker is always shown; the distance marker is added only when
                        // the device location is known.
                        val time = MarkerData.Time(serverData.incidentTime, data.currentTime)
                        val markers: List<MarkerData> = if (currentLocation != null) {
                          // Distance uses the first INCIDENT annotation even if it has no title,
                          // although that annotation is left off the map.
                          val incidentLocation = serverData.mapAnnotations
                            .firstOrNull { it.locationType == LocationType.INCIDENT }
                            ?.toLocation()
                          listOfNotNull(
                            incidentLocation?.let { MarkerData.Distance(it, currentLocation) },
                            time,
                          )
                        } else {
                          listOf(time)
                        }
                        listOfNotNull(
                          AlertSection.Info(title, description, markers),
                          section.action?.let { AlertSection.Action(it.title, Route.DeepLink(it.url)) },
                        )
                      }
                    }
                    is SafetyAlertSection.Content -> listOfNotNull(
                      divider,
                      section.title?.let { AlertSection.Title(it) },
                      section.description?.let { AlertSection.Description(it) },
                      section.action?.let { AlertSection.Action(it.title, Route.DeepLink(it.url)) },
                    )
                    is SafetyAlertSection.ListedItems -> listOfNotNull(
                      divider,
                      section.title?.let { AlertSection.Title(it) },
                      *(section.items?.mapIndexed { position, text -> AlertSection.Tip(position, text) }
                        ?.toTypedArray() ?: emptyArray()),
                      section.action?.let { AlertSection.Action(it.title, Route.DeepLink(it.url)) },
                    )
                  }
                } + AlertSection.PoweredBy

                // A blank primaryButtonText becomes a null actionText.
                val content = SafetyAlertResult.RenderContent(
                  mapComponents = mapComponents,
                  title = serverData.title,
                  actionText = serverData.primaryButtonText.takeIf { it.isNotBlank() },
                  sections = sections,
                  incidentTrackingId = serverData.incidentTrackingId,
                )

                // The text-only content renders at once, and a second RenderContent with the
                // loaded map components follows when storeImageLoader emits.
                Observable.mergeArray(
                  Observable.just(content),
                  storeImageLoader.loadImages(content.mapComponents)
                    .flatMapObservable { mapWithImages ->
                      Observable.just(
                        SafetyAlertResult.RenderContent(
                          mapComponents = mapWithImages,
                          title = content.title,
                          actionText = content.actionText,
                          sections = content.sections,
                          incidentTrackingId = content.incidentTrackingId
                        )
                      )
                    }
                )
              }
              is UserIncidentData.NoIncident -> Observable.just(SafetyAlertResult.NoContent(data.title))
            }
          }
        )

        is SafetyAlertEvent.CloseScreen -> Observable.just(
          SafetyAlertResult.TriggerEffect(SafetyAlertEffect.ScreenClose())
        )
        is SafetyAlertEvent.ClickLink -> Observable.just(
          SafetyAlertResult.TriggerEffect(SafetyAlertEffect.RouteLaunch(event.route))
        )
        is SafetyAlertEvent.ClickAction -> {
          // withLatestFrom reads the current view state, so the analytics event carries the title
          // and tracking id that are on screen. When that id is null, the properties map is empty.
          Observable.just(event)
            .withLatestFrom(viewState)
            .flatMap { (clickAction, state) ->
              analyticsApi.track(
                shopperSafetyEvent(
                  Action.EMERGENCY_SERVICES_REDIRECTED.value,
                  state.title,
                ) {
                  state.incidentTrackingId
                    ?.let { mapOf(Prop.INCIDENT_TRACKING_ID to it) }
                    .orEmpty()
                }
              )
              Observable.just(
                SafetyAlertResult.TriggerEffect(
                  SafetyAlertEffect.RouteLaunch(clickAction.route)
                )
              )
            }
        }
      }
    }
  }

  /**
   * Tags the content-loaded analytics event with the server title and the incident tracking id.
   */
  private fun SafetyAlertData.trackAnalyticsContentLoaded() {
    analyticsApi.track(
      shopperSafetyEvent(
        Action.CONTENT_LOADED.value,
        title,
      ) {
        mapOf(Prop.INCIDENT_TRACKING_ID to incidentTrackingId)
      }
    )
  }

  /**
   * concatMap keeps effects in result order. Only TriggerEffect and NoContent produce effects; a
   * NoContent alert sends CloseScreen when it is dismissed.
   */
  override fun resultsToEffects(count: Observable<SafetyAlertResult>): Observable<SafetyAlertEffect> {
    return count.concatMap {
      when (it) {
        is SafetyAlertResult.TriggerEffect -> Observable.just(it.effect)
        is SafetyAlertResult.NoContent -> Observable.just(
          SafetyAlertEffect.ShowAlert(
            message = it.title,
            dismissEvent = SafetyAlertEvent.CloseScreen()
          )
        )
        else -> Observable.empty()
      }
    }
  }

  /**
   * RenderContent replaces the whole state and ContentLoading keeps the previous content while
   * loading. Every other result (NoContent, TriggerEffect, StreamError) only clears isLoading.
   */
  override fun updateStateWithResult(state: SafetyAlertViewState, result: SafetyAlertResult): SafetyAlertViewState {
    return when (result) {
      is SafetyAlertResult.ContentLoading -> state.copy(isLoading = true)
      is SafetyAlertResult.RenderContent -> SafetyAlertViewState(
        isLoading = false,
        title = result.title,
        mapComponents = result.mapComponents,
        sections = result.sections,
        actionText = result.actionText,
        incidentTrackingId = result.incidentTrackingId,
      )
      else -> state.copy(isLoading = false)
    }
  }

  /**
   * A StreamError only clears the loading flag in updateStateWithResult and produces no effect.
   */
  override fun errorResult(e: Throwable): SafetyAlertResult {
    return SafetyAlertResult.StreamError(e)
  }
}
