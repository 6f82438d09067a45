/*
 * Turns each recommendations event, together with the sheet state it is paired with, into a list
 * of ViewEffectResult values for the sheet. Matching is by event subtype, and at most one branch
 * runs. Refresh events can also change the repo's seen-expanded flag. Event types not handled here
 * give an empty list.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.organisms.Toast
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState.EmptyStateDisplayMode.STORES
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState.EmptyStateDisplayMode.TEXT_CONTENT
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.location.Location

import io.reactivex.rxjava3.functions.Function

class EventToEffects(
  private val vm: BatchListSheetVM
) : Function<Pair<Recommendations.Event, BatchListSheetState>, List<BatchListSheetResult>> {
  override fun apply(t: Pair<Recommendations.Event, BatchListSheetState>): List<BatchListSheetResult> {
    with(vm) {
      val (event, state) = t
      // The list order is kept downstream when ListToObservable emits it, so the refresh effect
      // always comes before any expand effect.
      val results = mutableListOf<BatchListSheetResult>()
      if (event is Recommendations.Event.FocusOnStoresEvent) {
        // Focus needs a session, so without one this event yields no result. Null warehouse
        // entries are dropped.
        if (state.emptyStateSheetSessionId != null) {
          results.add(
            ViewEffectResult(
              BatchListSheetEffect.OnEmptyStateStoresFocusRequestedEffect(
                sessionId = state.emptyStateSheetSessionId,
                warehouses = event.warehouseLocations.filterNotNull()
              )
            )
          )
        }
      } else if (event is Recommendations.Event.RefreshStoresEvent) {
        with(event.emptyStateViewStoresState) {
          // Example: STORES mode with multiple recommendations and the flag unset gives refresh
          // plus expand and sets the flag. The same event afterwards gives refresh only.
          val isHorizontalToExpandedTransition =
            displayMode == STORES && hasMultipleRecommendations && !lfwGoOnlineRepo.hasSeenBottomSheetExpanded()
          // Text content expands the sheet on every refresh, not only the first time.
          val saveTextAtHalfExpanded = displayMode == TEXT_CONTENT
          val effects = mutableListOf<BatchListSheetEffect>()
          effects.add(BatchListSheetEffect.OnStoreRefreshRequestedEffect(event.emptyStateViewStoresState))
          // The two conditions cannot both hold, since displayMode is either STORES or
          // TEXT_CONTENT. So at most one ExpandSheetEffect is added.
          when {
            isHorizontalToExpandedTransition -> {
              // Only happens on first transition
              lfwGoOnlineRepo.setHasSeenBottomSheetExpanded(true)
              effects.add(BatchListSheetEffect.ExpandSheetEffect())
            }
            saveTextAtHalfExpanded -> {
              effects.add(BatchListSheetEffect.ExpandSheetEffect())
            }
          }
          results.addAll(effects.map {
            ViewEffectResult(it)
          })
        }
      } else if (event is Recommendations.Event.StoresLocationsUpdatedEvent) {
        // Unlike focus, this branch passes the session id through even when it is null.
        results.add(
          ViewEffectResult(
            BatchListSheetEffect.OnEmptyStateStoresLocationsUpdatedEffect(
              sessionId = state.emptyStateSheetSessionId,
              warehouses = event.warehouseLocations.filterNotNull()
            )
          )
        )
      } else if (event is Recommendations.Event.ShowToast) {
        // Maps the event's toast onto the design Toast, with a fixed regular text style and a
        // white background. An action, if present, disappears automatically or when selected.
        val toast = with(event.toast) {
          Toast(
            icon = icon,
            text = text,
            textColorStyle = Toast.TextColorStyle.REGULAR,
            toastDurationSeconds = toastDurationSeconds,
            backgroundColor = SemanticColor.CONTENT_WHITE,
            action = action?.let { Toast.Action(Toast.Disappear.AutoAndAction, it.text, it.onSelected) },
            onDismissed = event.toast.onDismissed,
          )
        }
        results.add(ViewEffectResult(BatchListSheetEffect.ShowToastEffect(toast)))
      } else if (event is Recommendations.Event.OpenExternalMapEvent) {
        results.add(
          ViewEffectResult(
            BatchListSheetEffect.OpenMapAppEffect(Location(event.lat, event.long))
          )
        )
      } else if (event is Recommendations.Event.OnRecommendationClickEvent) {
        results.add(
          ViewEffectResult(
            BatchListSheetEffect.OnStoreFocusRequestedEffect(
              warehouseLocationId = event.warehouseLocationId,
              warehouseLocation = event.warehouseLocation
            )
          )
        )
      } else if (event is Recommendations.Event.RouteEvent) {
        results.add(ViewEffectResult(BatchListSheetEffect.RouteViewEffect(event.route)))
      }
      return results
    }
  }
}
