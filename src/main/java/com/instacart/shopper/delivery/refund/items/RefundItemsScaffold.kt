/*
 * Renders a two-step refund screen in Compose: a list of items to refund, then a set of numbered
 * instructions. The current step in viewState.data chooses the toolbar title, the footer control
 * and the list content. User actions go out through eventConsumer as RefundItemsEvent values.
 * While data is null, none of the step-specific footer or list content is drawn. A shared
 * collapsing scroll behavior links the top bar to the scrolling content, and an alert from
 * topNavViewState is drawn over the content when present.
 */
package com.instacart.shopper.delivery.refund.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.delivery.refund.items.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

@Composable
fun RefundItemsScaffold(
  viewState: RefundItemsViewState,
  topNavViewState: TopNavViewState,
  eventConsumer: (RefundItemsEvent) -> Unit
) {
  // The same behavior object goes to the top bar and to the scaffold's nestedScroll modifier, so
  // scrolling the list drives the bar's collapse.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()

  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = (
          viewState.data?.let {
            // RefundList gets its own title, and every other step gets the stepped title; with
            // null data the let yields null, which is passed to orEmpty.
            if (it.step == RefundStep.RefundList) {
              ResourceText(R.string.refund_items_toolbar_title)
            } else {
              ResourceText(R.string.refund_items_toolbar_title_steps)
            }
          }
        ).orEmpty(),
        actions = topNavViewState.clickableIconSpec.toActions(),
        navigationIcon = IconButtonSpec.up(),
        scrollBehavior = scrollBehavior
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    bottomBar = {
      Footer {
        // The footer control follows the step; a null data or any other step leaves the Footer
        // with no control inside.
        when (viewState.data?.step) {
          RefundStep.RefundList -> {
            // enabled is false while isLoading; the completion lambda is remembered with
            // eventConsumer as its key, so it is recreated only when the consumer changes, and
            // each slide sends a fresh RefundItemsClicked instance.
            Slider(
              spec = SliderSpec(
                text = ResourceText(FulfillmentUtilsR.string.is_refund_items),
                enabled = !viewState.isLoading,
                onSlideCompleted = remember(eventConsumer) { { eventConsumer.invoke(RefundItemsEvent.RefundItemsClicked()) } }
              ),
              modifier = Modifier.padding(vertical = 12.dp),
            )
          }

          // This step shows a button instead of the slider; its loading state follows isLoading.
          RefundStep.Instructions -> {
            // Each click sends a new InstructionConfirmation instance through the remembered
            // lambda.
            PrimaryButton(
              spec = ResourceText(FulfillmentUtilsR.string.is_got_it),
              modifier = Modifier.padding(vertical = 12.dp),
              isLoading = viewState.isLoading,
              onClick = remember(eventConsumer) {
                { eventConsumer(RefundItemsEvent.InstructionConfirmation()) }
              }
            )
          }

          else -> {

          }
        }

      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    content = {
      viewState.data?.let { refundItemsUiViewState ->

        LazyColumn {

          // LazyColumn items are chosen by step; other steps add no items.
          when (refundItemsUiViewState.step) {
            RefundStep.RefundList -> {
              // Two fixed text rows come first, then the fulfillment items below them.
              item { RowContent(R.string.is_refund_items_first) }

              item { RowContent(stringRes = R.string.is_refund_items) }

              // Each spec becomes its own lazy item, in list order.
              refundItemsUiViewState.fulfillmentItemSpec.forEach {
                item {
                  FulfillmentItem(
                    itemSpec = it
                  )
                }
              }
            }

            RefundStep.Instructions -> {
              // The numbered rows are built only when instructionRows has entries.
              if (refundItemsUiViewState.instructionRows.isNotEmpty()) {
                // Numbered rows 1 through 5, one per instruction
                (1 until 6).forEach {
                  // For it = 3 the label reads instructionRows[2] and the badge shows "3", so
                  // badge numbers start at 1 while indexes start at 0.
                  item {
                    DsRow(
                      spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                        .apply {
                          // The leading slot pairs the instruction label with a gray badge icon.
                          leading(
                            label = label(refundItemsUiViewState.instructionRows[it - 1]),
                            option = DsRowSpec.LeadingOption.Icon(
                              icon = BadgeCustomIcon(
                                text = ValueText(it.toString()),
                                spec = ColorSpec.SystemGrayscale80
                              )
                            )
                          )
                        }.build("")
                    )
                  }
                }
              }
            }

            else -> {}
          }
        }
      }

      topNavViewState.alertSpec?.let { Alert(it) }
    }
  )
}

/**
 * Builds a row whose only content is a leading label read from a string resource, using the same
 * three text styles as the instruction rows.
 */
@Composable
private fun RowContent(stringRes: Int) {
  DsRow(
    spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
      .apply {
        leading(
          label = label(ResourceText(stringRes))
        )
      }.build("")
  )
}
