/*
 * Renders the dashboard as one lazy vertical list whose rows depend on the load state of
 * state.dashboard. Loading shows a single loading row and an error shows a single error row. For
 * content, a blocking sheet suppresses everything else; otherwise an optional blocking banner
 * comes first, followed by one row per content entry. Events from every row flow back through the
 * same events callback.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent
import com.instacart.shopper.lfw.dashboard.LfwDashboardState
import com.telvaren.mvi.ISLce

@Composable
fun LfwDashboardContent(
  state: LfwDashboardState,
  events: (LfwDashboardEvent) -> Unit,
  factory: BannersFactory,
  modifier: Modifier = Modifier
) {
  LazyColumn(
    modifier = modifier.fillMaxWidth(),
    contentPadding = PaddingValues(
      bottom = 24.dp,
    ),
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // Binding the value to a local val lets the branches reach contentPacket and throwable through
    // smart casts.
    when (val dashboard = state.dashboard) {
      is ISLce.Loading -> {
        item {
          LoadingContent()
        }
      }

      is ISLce.Content -> {
        val contentPacket = dashboard.contentPacket
        // A blocking sheet replaces the whole dashboard content
        if (contentPacket.blockingSheet != null) {
          item {
            BlockingSheet(sheet = contentPacket.blockingSheet!!, events = events)
          }
        } else {
          if (contentPacket.blockingBanner != null) {
            item {
              BlockingBanner(
                banner = contentPacket.blockingBanner,
                bannerAnimationId = state.bannerAnimationId,
                events = events
              )
            }
          }
          // Each entry takes the first renderer that matches. A carousel wins even if
          // backgroundColor is also set, entries with only a background color get the banner
          // layout, and all others render as plain rows.
          items(contentPacket.content.size) { index ->
            val content = contentPacket.content[index]
            when {
              content.bannerCarousel != null -> {
                BannerCarousel(
                  content.bannerCarousel!!,
                  factory,
                  state.mapLayerIdSelection,
                  events
                )
              }

              content.backgroundColor != null -> {
                DefaultBannerContent(content, factory, events)
              }

              else -> {
                RowContent(content, events)
              }
            }
          }
        }
      }

      is ISLce.Error -> {
        item {
          ErrorContent(dashboard.throwable, events)
        }
      }
    }
  }
}
