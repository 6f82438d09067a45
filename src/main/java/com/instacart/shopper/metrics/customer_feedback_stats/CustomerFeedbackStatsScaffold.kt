/*
 * Draws a customer feedback stats screen with Compose: CustomerFeedbackStatsScaffold supplies the
 * top bar, loading state and alerts, and hands loaded data to CustomerFeedbackStatsContent. The
 * content builds one lazy list with a description, titled sections of label/value rows, a
 * last-updated line and an optional deeplink row. User actions leave the UI only as
 * CustomerFeedbackStatsEvent values passed to the given Consumer. The divider extension inserts
 * keyed divider items between these blocks.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.label.richLabel
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

import io.reactivex.rxjava3.functions.Consumer

@Composable
fun CustomerFeedbackStatsScaffold(
  viewState: CustomerFeedbackStatsState,
  topNavViewState: TopNavViewState,
  consumer: Consumer<CustomerFeedbackStatsEvent>,
) {
  // One behavior instance serves both the top bar and the scaffold's nestedScroll modifier, so
  // scrolling the list is reported to the top navigation.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = viewState.data?.title?.toTextSpec(),
        scrollBehavior = scrollBehavior,
        navigationIcon = IconButtonSpec.up(),
        actions = topNavViewState.clickableIconSpec.toActions(),
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    content = {
      viewState.data?.let {
        // Content is drawn only once data is non-null, and it can be drawn together with the
        // loading state or an alert.
        CustomerFeedbackStatsContent(it, consumer = consumer)
      }
      if (viewState.showError) {
        // With onDismissRequest set to null, this alert offers no dismiss handler, and its back
        // action only emits BackClickEvent, leaving navigation to the consumer.
        Alert(
          alertSpec = AlertSpec(
            title = ResourceText(R.string.error_something_wrong),
            description = ResourceText(R.string.error_check_connection),
            primaryAction = AlertSpec.Action(
              label = ResourceText(com.instacart.shopper.core.utils.android.R.string.back),
              onClick = {
                consumer.accept(CustomerFeedbackStatsEvent.BackClickEvent())
              },
            ),
            onDismissRequest = null,
          )
        )
      } else {
        // The top navigation's own alert is shown only when there is no error alert, so at most
        // one alert appears at a time.
        topNavViewState.alertSpec?.let {
          Alert(alertSpec = it)
        }
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec()
  )
}

@Composable
fun CustomerFeedbackStatsContent(
  stats: CustomerFeedbackStats,
  modifier: Modifier = Modifier,
  consumer: Consumer<CustomerFeedbackStatsEvent>,
) {
  LazyColumn(modifier = modifier) {
    // When metrics are unavailable only the empty state is shown
    stats.metricsNotAvailable?.let {
      item {
        EmptyState(
          EmptyStateSpec(
            title = it.title,
            description = it.description,
          )
        )
      }
      // Returning from the builder lambda ends list building here, so no description, sections or
      // footer rows are added after the empty state.
      return@LazyColumn
    }

    // Only this row has an explicit key; the other rows without a key are placed by position.
    item("description") {
      ContentRow(ContentRowSpec {
        leading {
          label = richLabel {
            text = stats.description.toAttributedTextSpec(TextStyleSpec.BodyRegular)
          }
        }
      })
    }

    // The description row above is always added, even with blank text; only its divider depends on
    // the text being non-blank.
    if (stats.description.isNotBlank()) {
      divider("description", false)
    }

    if (stats.sections.isNotEmpty()) {
      val sections = stats.sections
      // With three sections, lastIndex is 2, so sub-section dividers keyed section_0_divider and
      // section_1_divider follow the first two sections, and the last section gets only the
      // sections_divider after the loop.
      val lastIndex = stats.sections.size - 1
      sections.forEachIndexed { index, section ->
        item {
          ContentRow(ContentRowSpec {
            leading {
              label = richLabel {
                text = section.title.toAttributedTextSpec(TextStyleSpec.Subtitle)
              }
            }
          })
        }
        items(section.items) { item ->
          ContentRow(ContentRowSpec {
            leading {
              label = richLabel {
                text = item.label.toAttributedTextSpec(TextStyleSpec.BodyRegular)
              }
              // When Icons.fromName gives null for the item's icon name, option is set to null and
              // the row gets no icon.
              option = Icons.fromName(item.iconName)?.let { icon(it) {} }
            }
            trailing {
              label = richLabel {
                text = item.value.toAttributedTextSpec(TextStyleSpec.BodyRegular)
              }
            }
          })
        }
        if (index != lastIndex) {
          divider("section_$index", subsection = true)
        }
      }
      divider("sections", false)
    }

    // The last-updated text doubles as this row's test tag.
    item {
      ContentRow(
        ContentRowSpec {
          leading {
            label = richLabel {
              text = stats.lastUpdated.toAttributedTextSpec(
                TextStyleSpec.BodyRegular,
                ColorSpec.SystemGrayscale60
              )
            }
          }
        },
        Modifier.testTag(stats.lastUpdated)
      )
    }

    stats.deeplinkAction?.let { deeplinkAction ->
      item {
        ContentRow(
          ContentRowSpec {
            leading {
              label = richLabel {
                text = deeplinkAction.name.toAttributedTextSpec(
                  TextStyleSpec.BodyEmphasized,
                  ColorSpec.BrandPrimaryRegular
                )
              }
              // A tap sends the action's deepLink inside a DeeplinkClickEvent; this composable
              // opens nothing itself.
              onClick = onClick {
                consumer.accept(CustomerFeedbackStatsEvent.DeeplinkClickEvent(deeplinkAction.deepLink))
              }
            }
          },
          Modifier
            .padding(bottom = 32.dp)
            .testTag(deeplinkAction.name)
        )
      }
    }
  }
}

/**
 * Adds one item keyed idPrefix plus "_divider", for example description_divider, so each call in a
 * list needs a distinct prefix to keep keys unique; subsection chooses a SubSection or a Section
 * spec, and either spec also receives the prefix.
 */
fun LazyListScope.divider(idPrefix: String, subsection: Boolean) {
  item(
    key = "${idPrefix}_divider",
  ) {
    Divider(
      spec = if (subsection) DividerSpec.SubSection(idPrefix) else DividerSpec.Section(idPrefix),
    )
  }
}
