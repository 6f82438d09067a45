/*
 * Renders a dashboard banner card whose text comes from an LfwBlockingBanner and whose colors
 * briefly blink when the caller supplies a new animation UUID. Two remembered color animations
 * drive the card background and the text/icon color together, so both phases of the blink change
 * them in step. A click lambda exists only when the banner carries an action string; it decides
 * whether a chevron is shown and which Card overload is used. The click reports a
 * ClickBlockingStep through the events callback.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.lfw.LfwBlockingBanner
import com.instacart.shopper.lfw.dashboard.ClickBlockingStep
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent

import java.util.UUID

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Shared by both Card calls below so the clickable and plain cards look identical; zero keeps the
 * banner flat.
 */
val CardElevation = 0.dp

@Composable
fun BlockingBanner(
  /** [LfwBlockingBanner] which text and [LfwBlockingBanner.action] are rendered from. */
  banner: LfwBlockingBanner,
  /**
   *  Should be set to banner's action UUID in order to trigger 'blink' animation after banner update.
   *  So the pattern is:
   *  1. Compare new banner actions UUID with the existing one.
   *  2. Always update cached [banner] so new text could be used.
   *  3. If action UUIDs are different - then override [bannerAnimationId] to the latest banner action UUID.
   */
  bannerAnimationId: UUID?,
  events: (LfwDashboardEvent) -> Unit,
  modifier: Modifier = Modifier
) {
  // Background and foreground swap between the light and dark detrimental shades, so the text
  // stays readable at both ends of the blink.
  val initialBackgroundColor = ColorSpec.SystemDetrimentalLight.value
  val highlightedBackgroundColor = ColorSpec.SystemDetrimentalDark.value
  val initialForegroundColor = ColorSpec.SystemDetrimentalDark.value
  val highlightedForegroundColor = ColorSpec.SystemGrayscale00.value
  // Remembered so the current animated color survives recomposition instead of resetting to the
  // initial value.
  val backgroundColor = remember { Animatable(initialBackgroundColor) }
  val foregroundColor = remember { Animatable(initialForegroundColor) }

  // Run blinking animations whenever blocking banner action UUID changes.
  bannerAnimationId?.let { actionUUID ->
    LaunchedEffect(actionUUID) {
      // Both colors animate in parallel and awaitAll waits for both, so each phase takes about 500
      // ms and a full blink about 1000 ms.
      awaitAll(
        async {
          backgroundColor.animateTo(highlightedBackgroundColor, animationSpec = tween(500))
        },
        async {
          foregroundColor.animateTo(highlightedForegroundColor, animationSpec = tween(500))
        }
      )
      // Returning to the initial colors starts only after both colors reach their highlighted
      // values.
      awaitAll(
        async {
          backgroundColor.animateTo(initialBackgroundColor, animationSpec = tween(500))
        },
        async {
          foregroundColor.animateTo(initialForegroundColor, animationSpec = tween(500))
        }
      )
    }
  }

  // Null when the banner has no action or the action has no action string, which makes the card
  // non-clickable. Keying remember on events, the action and the banner keeps the same lambda
  // until one of them changes.
  val onClick = banner.action?.action?.let { bannerAction ->
    remember(events, bannerAction, banner) {
      { events(ClickBlockingStep(bannerAction, banner)) }
    }
  }

  val cardModifier = modifier
    .padding(horizontal = Keyline, vertical = 12.dp)

  val cardContent: @Composable () -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(Keyline),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = banner.text,
        modifier = Modifier
          .weight(1f),
        style = TextStyleSpec.BodyEmphasized,
        color = foregroundColor.value
      )
      // The chevron is a cue that the card is tappable, so it appears only when onClick exists.
      if (onClick != null) {
        IconBox(
          icon = Icons.ChevronRight,
          modifier = Modifier.size(16.dp),
          color = foregroundColor.value
        )
      }
    }
  }

  // The two branches differ only in whether onClick is passed.
  if (onClick != null) {
    Card(
      onClick = onClick,
      modifier = cardModifier,
      containerColor = backgroundColor.value,
      elevation = CardElevation,
      content = cardContent
    )
  } else {
    Card(
      modifier = cardModifier,
      containerColor = backgroundColor.value,
      elevation = CardElevation,
      content = cardContent
    )
  }
}


@Preview
@Composable
private fun PreviewBlockingBanner() {
  PreviewThemeShopper {
    // A fresh random UUID makes the blink play when the preview first composes.
    BlockingBanner(
      banner = LfwBlockingBanner(
        text = "Checking in… (6:00 pm)",
        action = LfwBlockingBanner.Action(
          action = "CHECK_IN"
        )
      ),
      bannerAnimationId = UUID.randomUUID(),
      events = {},
    )
  }
}
