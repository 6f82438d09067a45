/*
 * Renders a screen that lists historical summaries inside a shopper scaffold with a pinned top
 * bar, a loading indicator and a lazy list. The caller passes the view state, the top-nav actions
 * and an event consumer, and data flows one way: rows are drawn from viewState.content. Each
 * summary becomes a navigation row whose tap sends a LinkClickEvent back through the consumer.
 */
package com.instacart.shopper.metrics.summary

import android.net.Uri
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.NavigationRow
import com.instacart.design.compose.molecules.rows.specs.NavigationIcon
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState
import io.reactivex.rxjava3.functions.Consumer

@Composable
fun HistoricalSummariesScaffold(
  viewState: HistoricalSummariesState,
  topNavViewState: TopNavViewState,
  consumer: Consumer<HistoricalSummariesEvent>
) {
  // One pinned scroll behavior is shared by the top bar and the scaffold's nested scroll.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  // The top bar's actions come from topNavViewState, while its title and the loading indicator
  // come from viewState.
  ShopperScaffold(
    topBar = {
      val title = viewState.title
      ShopperTopNavigationBase(
        title = title.toTextSpec(),
        scrollBehavior = scrollBehavior,
        navigationIcon = IconButtonSpec.up(),
        actions = topNavViewState.clickableIconSpec.toActions(),
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {
    val listItems = viewState.content
    LazyColumn {
      // No key is given, so list rows are identified by their position in content.
      items(listItems) { element ->
        when (element) {
          is SummariesContent.SummaryContent -> {
            // The consumer is passed down so that taps on a row reach the caller as events.
            Summary(element.summary, consumer)
          }

          is SummariesContent.NoDailySummaries -> {
            NoDailySummaries()
          }
        }
      }
    }
  }
}

@Composable
private fun NoDailySummaries() {
  PreviewThemeShopper {
  }
}

@Composable
private fun Summary(summary: Summary, consumer: Consumer<HistoricalSummariesEvent>) {
  NavigationRow(
    NavigationRowSpec {
      leading {
        label = label {
          text = summary.title
        }
        onClick = onClick {
          // A link with a date query parameter yields its value. Without one, date is null and the
          // event is still sent with the full link.
          val date = Uri.parse(summary.deepLink).getQueryParameter("date")
          consumer.accept(HistoricalSummariesEvent.LinkClickEvent(summary.deepLink, date));
        }
      }
      trailing {
        // The chevron is decoration only, because the click handler is set on the leading part.
        option = icon(NavigationIcon.Chevron)
      }
    }
  )
}
