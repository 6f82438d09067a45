/*
 * Animates the storefront top-navigation overlay between its shown, collapsed and dismissed looks.
 * Callers set targetState and supply measurements, and the two effects in AnimateToTarget watch
 * both snapshot values, run the matching animation group and publish isOverlayVisible. Showing
 * restores the logo, name, gradient and alignment; collapsing moves the logo, search bar and
 * overlay by measured offsets; dismissal only fades the gradient. currentState records the last
 * state animated so repeated emissions are skipped.
 */
package com.instacart.design.compose.organisms.navigation.store

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class TopNavigationStorefrontOverlayTransition(
  private val scope: CoroutineScope,
  private val logoBounceAnimation: Boolean,
) {
  data class OverlayMeasurements(
    val logoCollapsedY: Int,
    val searchCollapsedY: Int,
    val topNavCollapsedHeight: Int,
    val overlayHeight: Int
  )

  /**
   * Callers write this; AnimateToTarget reacts to each change.
   */
  var targetState by mutableStateOf(TopNavStorefrontOverlayState.InitialAbsent)

  var overlayMeasurements by mutableStateOf<OverlayMeasurements?>(null)
    private set

  var isOverlayVisible by mutableStateOf(false)
    private set

  // State whose animations have last been run
  private var currentState = TopNavStorefrontOverlayState.InitialAbsent

  val overlayYOffset = Animatable(0f)
  val logoYOffset = Animatable(0f)
  val logoScale = Animatable(1f)
  val searchBarYOffset = Animatable(0f)
  val storeNameAlpha = Animatable(1f)
  val gradientAlpha = Animatable(1f)
  val alignmentProgress = Animatable(0f)

  @Composable
  fun AnimateToTarget() {
    LaunchedEffect(this) {
      // The collapse branch waits for measurements: with targetState OverlayCollapsed and null
      // measurements no branch runs and currentState stays put, so a later measurement change
      // re-emits the pair and collapse then runs.
      snapshotFlow { targetState to overlayMeasurements }
        .filter { (state, _) -> state != currentState }
        .collect { (state, measurements) ->
          when {
            state == TopNavStorefrontOverlayState.Overlay -> {
              showOverlay(logoBounceAnimation)
              // Set only after showOverlay returns, which is after all its animations finish.
              currentState = state
            }
            state == TopNavStorefrontOverlayState.OverlayCollapsed && measurements != null -> {
              collapseOverlay(measurements)
              currentState = state
            }
            state == TopNavStorefrontOverlayState.OverlayDismissed -> {
              gradientAlpha.animateTo(0f)
              currentState = state
            }
          }
        }
    }
    LaunchedEffect(this) {
      // Visibility is left unchanged until measurements exist; then Overlay gives true while
      // OverlayCollapsed or OverlayDismissed give false.
      snapshotFlow { targetState to overlayMeasurements }
        .filter { (_, measurements) -> measurements != null }
        .collect { (state, _) ->
          isOverlayVisible = state !in listOf(
            TopNavStorefrontOverlayState.OverlayCollapsed,
            TopNavStorefrontOverlayState.OverlayDismissed
          )
        }
    }
  }

  fun initOverlayMeasurementsForCollapse(measurements: OverlayMeasurements) {
    scope.launch {
      overlayMeasurements = measurements
    }
  }

  /**
   * coroutineScope suspends until every launched animation completes, so these run in parallel;
   * the returned Job is the last child, already finished.
   */
  suspend fun showOverlay(logoBounceAnimation: Boolean): Job = coroutineScope {
    launch {
      storeNameAlpha.animateTo(1f)
    }
    launch {
      gradientAlpha.animateTo(1f)
    }
    launch {
      alignmentProgress.animateTo(0f)
    }
    launch {
      // Start from a shrunken logo so it bounces back to full size
      if (logoBounceAnimation) {
        logoScale.snapTo(0f)
      }
      // Offset then scale run one after the other in this coroutine.
      logoYOffset.animateTo(0f)
      logoScale.animateTo(1f)
    }
  }

  suspend fun collapseOverlay(overlayMeasurements: OverlayMeasurements): Job = coroutineScope {
    launch {
      logoYOffset.animateTo(overlayMeasurements.logoCollapsedY.toFloat())
    }
    launch {
      storeNameAlpha.animateTo(0f)
    }
    launch {
      // Offset is relative to the logo's collapsed position, e.g. searchCollapsedY 120 and
      // logoCollapsedY 40 give 80.
      searchBarYOffset.animateTo(
        (overlayMeasurements.searchCollapsedY - overlayMeasurements.logoCollapsedY).toFloat()
      )
    }
    launch {
      gradientAlpha.animateTo(0f)
    }
    launch {
      alignmentProgress.animateTo(1f)
    }
    launch {
      // E.g. collapsed height 56 and overlay height 300 give -244, sliding the overlay up.
      overlayYOffset.animateTo(
        (overlayMeasurements.topNavCollapsedHeight - overlayMeasurements.overlayHeight).toFloat()
      )
    }
  }
}
