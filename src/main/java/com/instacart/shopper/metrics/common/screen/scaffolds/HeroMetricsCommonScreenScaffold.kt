/*
 * Draws a metrics screen whose hero header fades and scrolls away as its collapsing top navigation
 * shrinks. A coroutine watches the scroll behavior's collapse state and writes a HeaderState
 * holding background alpha and a halved height offset. Both HeroBackground and HeroTopNavigation
 * read that same state, so the background, title and custom row move in step. The system bar
 * foreground is inferred from the header color at the current alpha.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.spec.NavigationIconFrame
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.metrics.common.screen.MetricsCommonScreenState
import com.instacart.shopper.metrics.common.screen.MetricsCommonUiData
import com.instacart.shopper.metrics.ui.MetricsContent
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun HeroMetricsCommonScreenScaffold(
  state: MetricsCommonScreenState,
  hero: MetricsCommonUiData.Header.Hero
) {
  // The hero background is drawn first inside this Box and the base scaffold is layered above it
  // with a transparent background, so the hero shows through behind the scrolling content.
  Box(Modifier.background(surfaceColor(), RectangleShape)) {
    val behavior = TopNavigationScrollBehavior.collapsing()
    // Starts from HeaderState's defaults until the first collapse value arrives from the flow
    // below.
    val headerStateHolder = remember { mutableStateOf(HeaderState()) }
    val header = state.metricsCommonUiData?.header

    // Fades the hero background out and moves it at half speed while the top navigation collapses.
    LaunchedEffect(header) {
      // The effect is keyed on header, so a new header restarts collection. Only a change in
      // collapsedFraction passes the filter, so a heightOffset change with the same fraction
      // produces no new state.
      snapshotFlow {
        behavior.state.collapsedFraction to behavior.state.heightOffset
      }
      .distinctUntilChanged { old, new ->
        old.first == new.first
      }
      .collect {
        // For example, fraction 0.4 with heightOffset -80 gives alpha 0.6 and a parallax offset of
        // -40.
        headerStateHolder.value = HeaderState(
            backgroundAlpha = 1f - it.first,
            parallaxHeightOffset = it.second / 2f
        )
      }
    }

    val headerState = headerStateHolder.value
    HeroBackground(hero, headerState)

    // This is a color, not a spec: the header's background color, or the surface color when there
    // is no data, header or color.
    val edgeToEdgeSpec = state.metricsCommonUiData?.header?.backgroundColor?.value() ?: surfaceColor()
    // Recomputed only when backgroundAlpha or the header color changes. The bar foreground is
    // inferred from the header color at that alpha, so it follows the fade.
    val edgeToEdgeKey = remember(headerState.backgroundAlpha, edgeToEdgeSpec) {
      val argb = edgeToEdgeSpec.copy(alpha = headerState.backgroundAlpha).toArgb()
      EdgeToEdgeSpec(SystemBarForegroundColor.Infer(argb))
    }

    // The same scroll behavior goes to the scaffold and the top bar, so the scroll that collapses
    // the bar also drives the header state above.
    BaseMetricsCommonScreenScaffold(
        state = state,
        scrollBehavior = behavior,
        edgeToEdgeSpec = edgeToEdgeKey,
        topBar = {
          HeroTopNavigation(hero, behavior, headerState)
        },
        backgroundColor = Color.Transparent
    )
  }
}

@Composable
private fun HeroTopNavigation(
    hero: MetricsCommonUiData.Header.Hero,
    scrollBehavior: TopNavigationScrollBehavior,
    headerState: HeaderState
) {
  TopNavigationDefault(
      navigationIcon = {},
      scrollBehavior =  scrollBehavior,
      containerColor = Color.Transparent,
      actions = {
        TrailingActions(hero.trailingActionsSpec, NavigationIconFrame.Light)
      },
      title = {
        hero.title?.let {
          // The title's alpha is the collapsed fraction, so it fades in as the hero background
          // fades out.
          DefaultTitle(
              it.toTextSpec(),
              Modifier.alpha(1f - headerState.backgroundAlpha)
          )
        }
      },
      customRow = {
        Column(
            Modifier.offset {
              // The custom row shifts by the same halved offset as the background, so it moves
              // with the hero.
              IntOffset(
                  x = 0,
                  y = headerState.parallaxHeightOffset.toInt()
              )
            }
        ) {
          hero.customRow.forEach {
            MetricsContent(spec = it)
          }
        }
      }
  )
}

@Composable
fun HeroBackground(hero: MetricsCommonUiData.Header.Hero, state: HeaderState) {
  // Without a background color the Box gets a bare Modifier: no fade, offset or fixed 300dp
  // height, so only the image below is drawn.
  val backgroundColor = hero.backgroundColor

  Box(
      modifier = if (backgroundColor == null) Modifier else {
        Modifier
            .alpha(state.backgroundAlpha)
            .offset {
              IntOffset(
                  x = 0,
                  y = state.parallaxHeightOffset.toInt()
              )
            }
            .background(backgroundColor.value(), RectangleShape)
            .fillMaxWidth()
            .height(300.dp)
      },
      contentAlignment = Alignment.TopStart
  ) {
    // The image sits below the status bar at the top end and is 170dp tall, shorter than the 300dp
    // colored area.
    hero.backgroundImage?.let {
      ContentBox(
          it,
          Modifier
              .statusBarsPadding()
              .align(Alignment.TopEnd)
              .fillMaxWidth()
              .height(170.dp)
      )
    }
  }
}
