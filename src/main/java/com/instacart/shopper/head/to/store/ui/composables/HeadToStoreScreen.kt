/*
 * Renders the head-to-store screen in Compose from a view state and sends every user action to the
 * supplied callback as a HeadToStoreEvent. While the state's overview is null, the screen shows a
 * full-screen loader and no bottom bar. Once the overview is present, a LazyColumn lists the map,
 * the address, store texts and navigation, plus optional membership, batch-summary and
 * item-summary sections, and BottomBar slides in with the footer buttons. One scroll behavior
 * links the list's scrolling to the collapsing top navigation. An alert and the system back
 * handler are set up after the scaffold.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.head.to.store.models.ClipboardConfigResolved
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreState
import com.instacart.shopper.head.to.store.models.PrimaryButton
import com.instacart.shopper.head.to.store.models.SecondaryButton
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.timeline.timeline
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

import kotlin.Unit

/**
 * Stateless screen: it reads only its parameters and never mutates them, so every change must come
 * back as a new viewState or topNavViewState from whoever handles the events.
 */
@Composable
fun HeadToStoreScreen(
  events: (HeadToStoreEvent) -> Unit,
  viewState: HeadToStoreState,
  topNavViewState: TopNavViewState,
  mapRenderer: MapRenderer
) {
  val headToStoreOverview = viewState.headToStoreOverview

  // The same behavior instance goes to the top bar and to the scaffold's nestedScroll modifier,
  // which is how list scrolling collapses the navigation bar.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = headToStoreOverview?.title.orEmpty(),
        scrollBehavior = scrollBehavior,
        navigationIcon = backIcon(null),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    modifier = Modifier
      .nestedScroll(scrollBehavior.nestedScrollConnection),
    bottomBar = {
      SlideUpAnimatedContent(
        targetState = headToStoreOverview == null
      ) { skeleton ->
        if (!skeleton && headToStoreOverview != null) {
          // The repeated null check inside the animation lets the compiler smart-cast the
          // overview, because the lambda also runs during exit animations.
          BottomBar(
            isPrimaryButtonLoading = viewState.isPrimaryButtonLoading,
            secondaryButton = headToStoreOverview.secondaryButton,
            primaryButton = headToStoreOverview.primaryButton,
            events = events
          )
        }
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    toastEffectSpec = viewState.toastEffectSpec,
    modalSheetDelegate = viewState.sheetDelegate,
    loadingSpec = false.toLoadingSpec(),
  ) {

    val overview = headToStoreOverview
    // A null overview is the loading state: it shows the full-screen loader here and leaves the
    // bottom bar and title empty above.
    if (overview == null) {
      FullScreenLoading()
    } else {
      LazyColumn(
        modifier = Modifier.testTag("head-to-store-screen-lazy-column"),
        content = remember<LazyListScope.() -> Unit>(mapRenderer, overview, events) {
          {
            item(key = "map-card") {
              // MapCard is resolved in the scope of the renderer viewed as a GoogleMapRenderer, so
              // the renderer passed in must be of that type.
              with(mapRenderer as GoogleMapRenderer) {
                MapCard(overview.mapContent, Modifier.padding(top = 8.dp))
              }
            }

            item(key = "store-address") {
              // Remembering on events keeps the click lambda stable across recompositions, so the
              // address row is not handed a new callback each time.
              val onAddressClick = remember(events) {
                { clipboardConfigResolved: ClipboardConfigResolved ->
                  events(HeadToStoreEvent.OnOverviewAddressClickedEvent(clipboardConfigResolved))
                }
              }
              WarehouseLocationAddress(
                address = overview.warehouseLocationAddress,
                onClick = onAddressClick,
                modifier = Modifier.padding(top = 8.dp)
              )
            }

            // Store texts are added by count without keys, so their positions rather than
            // identities decide item reuse when the list changes.
            items(
              count = overview.storeTexts.size,
              contentType = StoreTextKey(overview.storeTexts),
              itemContent = StoreTextItem(overview.storeTexts)
            )

            item(key = "navigate") {
              // This one is also keyed on overview because the lambda captures
              // overview.navigate.mapAppAddress, and a stale capture would open the old address.
              val onNavigateClick = remember(events, overview) {
                {
                  events(
                    HeadToStoreEvent.OpenMapAppEvent(
                      overview.navigate.mapAppAddress
                    )
                  )
                }
              }
              Button(
                spec = ButtonSpec(
                  text = overview.navigate.text,
                  type = overview.navigate.buttonType,
                  onClick = onNavigateClick
                ),
                modifier = Modifier.padding(top = Keyline)
              )
            }

            // The membership button exists only when the overview carries a membership card, and
            // its lambda is re-created when that card changes.
            overview.membershipCard?.let { membershipCard ->
              item(key = "membership-card") {
                val onMembershipClick = remember(events, membershipCard) {
                  { events(HeadToStoreEvent.RouteEvent(membershipCard.route)) }
                }
                Button(
                  spec = ButtonSpec(
                    text = membershipCard.text,
                    type = membershipCard.buttonType,
                    onClick = onMembershipClick
                  ),
                  modifier = Modifier.padding(top = Keyline)
                )
              }
            }

            item(key = "below-buttons-divider") { with(BelowButtonsDivider) { render() } }

            // The batch summary title, timeline and trailing divider appear together, and only
            // when batchSummaryOverview is non-null.
            overview.batchSummaryOverview?.let { batchSummary ->
              item(key = "batch-summary-section-title") {
                with(BatchSummaryTitleItem(batchSummary)) { render() }
              }

              val topMarginModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline)
              // The timeline is added in the list scope from the batch summary spec, with full
              // width and Keyline horizontal padding.
              timeline(batchSummary.spec, modifier = topMarginModifier)

              // The divider is placed only when an item summary section follows, so the list never
              // ends on a dangling divider after the timeline.
              if (overview.itemSummaryOverview != null) {
                item(key = "below-batch-summary-divider", content = { with(BelowBatchSummaryDivider) { render() } })
              }
            }

            overview.itemSummaryOverview?.let { overviewData ->
              item(key = "item-summary-section-title", content = ItemSummaryTitle(overviewData.title))

              // Each item summary row builds its own RowBuilder, with an emphasized title style
              // and regular subtitle styles, and adds a leading icon only when the row has a
              // badge.
              items(overviewData.rows) { row ->
                val builder = RowBuilder(
                  TextStyleSpec.BodyEmphasized,
                  TextStyleSpec.BodyRegular,
                  TextStyleSpec.BodyRegular
                )
                val titleLabel = builder.label(row.title)
                val subtitleLabel = builder.label(row.subtitle)
                builder.leading(
                  titleLabel,
                  subtitleLabel,
                  row.leadingBadge?.let { DsRowSpec.LeadingOption.Icon(it, null) }
                )
                // Clicking the row reports analytics first, then navigates to the order items
                builder.trailing(
                  trailingOption = DsRowSpec.TrailingOption.Icon(row.trailingIcon) {
                    events(HeadToStoreEvent.OnItemSummaryRowClickedAnalyticsEvent(row.batchId, row.orderDeliveryId))
                    events(HeadToStoreEvent.RouteEvent(row.route))
                  }
                )
                DsRow(builder.build(""))

                // The marker row is skipped when there are no markers, so an empty row adds no
                // padding; when present, markers sit 10.dp apart and are top-aligned.
                if (row.markerSpecs.isNotEmpty()) {
                  Row(
                    modifier = Modifier.padding(horizontal = Keyline),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                  ) {
                    row.markerSpecs.forEach { Marker(it) }
                  }
                }
              }
            }

            // A trailing spacer gives the last real item some space at the bottom of the list.
            item(key = "bottom-of-list-buffer-space", content = { with(HeadToStoreKeylineSpacer) { render() } })
          }
        }
      )
    }
  }

  // The screen's own alert wins; the top navigation alert is shown only when the screen state has
  // none.
  val alert = viewState.alertSpec ?: topNavViewState.alertSpec
  alert?.let { Alert(it) }

  // System back is not handled locally; it is turned into a GoBackEvent so the event handler
  // decides what back does.
  BackHandler(onBack = { events(HeadToStoreEvent.GoBackEvent()) })
}

/**
 * Footer content: an optional secondary button that routes, stacked above the primary button that
 * starts work.
 */
@Composable
private fun BottomBar(
  isPrimaryButtonLoading: Boolean,
  secondaryButton: SecondaryButton?,
  primaryButton: PrimaryButton,
  events: (HeadToStoreEvent) -> Unit
) {
  Footer {
    Column {
      secondaryButton?.let { button ->
        val onClick = remember(events, button) {
          { events(HeadToStoreEvent.RouteEvent(button.route)) }
        }
        Button(
          spec = ButtonSpec(
            text = button.text,
            type = button.buttonType,
            onClick = onClick
          ),
          modifier = Modifier.padding(top = Keyline)
        )
      }

      Button(
        spec = ButtonSpec(
          text = primaryButton.text,
          type = primaryButton.buttonType,
          loading = isPrimaryButtonLoading,
          onClick = remember(isPrimaryButtonLoading, events) {
            {
              // While the primary button shows its loading state, taps are ignored, so a
              // StartWorkEvent cannot be sent twice during one pending request; keying the lambda
              // on isPrimaryButtonLoading re-creates it when that flag flips.
              if (!isPrimaryButtonLoading) {
                events(
                  HeadToStoreEvent.StartWorkEvent(
                    null
                  )
                )
              }
            }
          }
        ),
        modifier = Modifier.padding(vertical = Keyline)
      )
    }
  }
}
