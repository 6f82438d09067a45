package com.instacart.shopper.batch.acceptance.info.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.item.FulfillmentItem

@Composable
internal fun BatchInfoScreen(
  state: BatchInfoState,
  events: (BatchInfoEvent) -> Unit,
) {
  // The same scroll behavior drives the top bar and the content's nestedScroll, so scrolling the
  // list collapses the bar.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = state.batchInfo?.title,
        scrollBehavior = scrollBehavior,
        navigationIconSpec = NavigationIconSpec.close(),
        trailingActions = state.batchInfo?.menuIcon?.let {
          TrailingActionsSpec.Icons(it)
        }
      )
    },
    loadingSpec = LoadingSpec(isProgressBarVisible = state.batchInfo == null),
    errorContentSpec = state.errorContentSpec,
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {
    state.batchInfo?.let {
      LazyColumn(contentPadding = PaddingValues(bottom = 16.dp)) {
        when (it) {
          is BatchInfo.DefaultBatchInfo -> {
            item {
              DsRow(
                spec = RowBuilder(
                  TextStyleSpec.BodyEmphasized,
                  TextStyleSpec.BodyRegular,
                ).apply {
                  leading(
                    label = RowBuilder.Label(it.content, TextStyleSpec.BodyRegular),
                  )
                }.build(""),
              )
            }
            if (it.link != null) {
              item {
                DsRow(
                  spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                  ).apply {
                    leading(
                      label = RowBuilder.Label(
                        text = it.link.text,
                        textColor = ColorSpec.BrandPrimaryRegular,
                      ),
                      option = DsRowSpec.LeadingOption.Clickable(it.link.onClick),
                    )
                  }.build(""),
                )
              }
            }
          }

          is BatchInfo.SectionedBatchInfo -> {
            // Every key in this LazyColumn must be unique, or Compose throws. Derived keys add
            // suffixes to section, item and text keys, so those base keys must not collide with
            // each other or with these literals.
            item(key = "initial-divider") {
              HorizontalDivider()
            }
            // The index, not the key, goes into ToggleSection, so it must match the position of
            // the section in state.
            it.sections.forEachIndexed { idx, section ->
              item(key = section.key) {
                // animateItem needs the stable keys given here so rows animate when a section
                // expands or collapses.
                val modifier = Modifier.animateItem()
                DsRow(
                  spec = when {
                    // Only sections with items get the expand/collapse control. An empty section
                    // shows a plain, non-emphasized header with no toggle.
                    section.items.isNotEmpty() -> RowBuilder(
                      TextStyleSpec.BodyEmphasized,
                      TextStyleSpec.BodyRegular,
                      TextStyleSpec.BodyRegular,
                    ).apply {
                      leading(RowBuilder.Label(section.header.leading))
                      trailing(
                        section.header.trailing?.let { trailing ->
                          RowBuilder.Label(trailing)
                        },
                        DsRowSpec.TrailingOption.ExpandCollapse(
                          null,
                          { events(BatchInfoEvent.ToggleSection(idx)) },
                          section.header.isExpanded,
                        ),
                      )
                    }.build("")

                    else -> RowBuilder(
                      TextStyleSpec.BodyRegular,
                      TextStyleSpec.BodyRegular,
                      TextStyleSpec.BodyRegular,
                    ).apply {
                      leading(RowBuilder.Label(section.header.leading))
                    }.build("")
                  },
                  modifier = modifier
                )
              }
              when {
                // Child rows are emitted only while the section is expanded and has items.
                // Collapsing removes them from the list, and their animateItem modifiers animate
                // the change.
                section.header.isExpanded && section.items.isNotEmpty() -> {
                  item(key = section.key + "-after-expanded-header") {
                    HorizontalDivider()
                  }
                  section.items.forEachIndexed { itemIndex, item ->
                    when (item) {
                      is BatchInfo.SectionedBatchInfo.Section.Item.BulletPoints -> {
                        // Each bullet is its own lazy item, keyed by its text key. Only the last
                        // bullet gets bottom padding, so a bullet group is spaced like one Text
                        // item.
                        item.texts.forEachIndexed { index, sectionText ->
                          item(key = sectionText.key) {
                            val modifier = Modifier
                              .animateItem()
                              .padding(horizontal = Keyline)
                              .then(
                                if (index == item.texts.lastIndex) {
                                  Modifier.padding(bottom = Keyline)
                                } else Modifier
                              )
                            Row(
                              horizontalArrangement = Arrangement.spacedBy(6.dp),
                              modifier = modifier,
                              verticalAlignment = Alignment.Top,
                            ) {
                              // The bullet is a separate Text so wrapped lines of the item text
                              // align after the 6dp gap, not under the bullet.
                              Text(text = "\u2022")
                              Text(text = sectionText.text)
                            }
                          }
                        }
                      }

                      is BatchInfo.SectionedBatchInfo.Section.Item.Text -> {
                        item(key = item.key) {
                          val modifier = Modifier
                            .animateItem()
                            .padding(
                              start = Keyline,
                              end = Keyline,
                              bottom = Keyline,
                            )

                          Text(
                            text = item.text,
                            modifier = modifier,
                          )
                        }
                      }

                      is BatchInfo.SectionedBatchInfo.Section.Item.Row -> {
                        item(key = item.key) {
                          DsRow(
                            spec = item.spec,
                            modifier = Modifier.animateItem(),
                          )
                        }
                        // A row gets a divider only if another item follows it in the section.
                        // After the last item, the section divider below separates it from the
                        // next section.
                        if (itemIndex < section.items.lastIndex) {
                          item(key = item.key + "-divider") {
                            HorizontalDivider()
                          }
                        }
                      }

                      is BatchInfo.SectionedBatchInfo.Section.Item.OrderItems -> {
                        item(key = item.header.key) {
                          SectionTitle(
                            spec = item.header,
                            modifier = Modifier.animateItem()
                          )
                        }
                        item.orderItems.forEachIndexed { index, orderItem ->
                          item(key = orderItem.key) {
                            FulfillmentItem(
                              spec = orderItem.fulfillmentItemSpec,
                              modifier = Modifier.animateItem(),
                            )
                          }
                          when {
                            // Order items inside one group get inset dividers. After the last
                            // order item, a full-width divider is added only if more section items
                            // follow. Both branches use the same key, but only one can run.
                            index < item.orderItems.lastIndex -> {
                              item(key = "${orderItem.key}-divider") {
                                HorizontalDivider(
                                  modifier = Modifier.padding(horizontal = 16.dp),
                                  thickness = 1.dp,
                                )
                              }
                            }

                            itemIndex < section.items.lastIndex -> {
                              item(key = "${orderItem.key}-divider") {
                                HorizontalDivider()
                              }
                            }
                          }
                        }
                      }

                      else -> {
                        // no-op. unknown item as of yet
                      }
                    }
                  }
                }
              }
              // A divider follows every section except the last. With three sections, that gives
              // keys like "a-divider" and "b-divider" but none for the third.
              if (idx < it.sections.lastIndex) {
                item(key = section.key + "-divider") {
                  HorizontalDivider()
                }
              }
            }
          }
        }
        // A fixed 208dp spacer ends the list, on top of the 16dp bottom content padding. It is
        // added for both batch info kinds.
        item {
          Spacer(modifier = Modifier.height(208.dp))
        }
      }
    }
  }
}
