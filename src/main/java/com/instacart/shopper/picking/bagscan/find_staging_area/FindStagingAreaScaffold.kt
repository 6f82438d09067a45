/*
 * Renders the find-staging-area screen from a State and a TopNavViewState, and sends user taps to
 * eventConsumer as Event values. The scaffold gets its header from header(), a loading spec, an
 * optional footer button and a modal sheet delegate. The body is a lazy list whose content depends
 * on whether the shopper waits in the car or has pickup instructions. An alert from the top-nav
 * state is drawn after the list.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.bagscan.epoxy.PickupInstructions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun FindStagingAreaScaffold(viewState: State, topNavViewState: TopNavViewState, eventConsumer: (Event) -> Unit) {
  ShopperScaffold(
      topNavigationHeader = header(viewState, topNavViewState, eventConsumer),
      loadingSpec = viewState.loading.toLoadingSpec(),
      bottomBar = {
        viewState.bottomButtonText?.let {
          // The handler is remembered and keyed on eventConsumer, so recompositions reuse one
          // lambda until the consumer changes. Each tap sends a new Event.Next.
          val onNext = remember(eventConsumer) { { eventConsumer(Event.Next()) } }
          ButtonFooter(ButtonSpec(it, onClick = onNext))
        }
      },
      modalSheetDelegate = viewState.sheetDelegate,
  ) {
    LazyColumn(modifier = Modifier.padding(it)) {
      // Branches are checked in order. If shouldWaitInCar is true, the photo and title show even
      // when lmdInstructions is set. If lmdConfig is null and there are no instructions, the first
      // branch also applies.
      when {
        // Staging area photo and details are shown when waiting in the car or without pickup instructions
        viewState.lmdConfig?.shouldWaitInCar == true || viewState.lmdInstructions == null -> {
          item {
            val image = NetworkImage(url = viewState.stagingAreaUrl, placeholderSpec = ItemPlaceholderSpec())

            ContentBox(
                image,
                Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            )
          }
          item {
            // A missing warehouse name or staging instructions falls back to an empty ValueText,
            // so the section title always gets both texts.
            SectionTitle(
                spec = SectionTitleSpec.ofTitleWithSubtitle(
                    key = "bag_staging_header_section",
                    title = viewState.warehouseName?.toTextSpec() ?: ValueText(""),
                    subtitle = viewState.stagingAreaInstructions?.toTextSpec() ?: ValueText("")
                )
            )
          }
        }
        // Reached only when shouldWaitInCar is not true and instructions are present.
        viewState.lmdInstructions != null -> {
          // PickupInstructions gets eventConsumer itself, so its events go to the same consumer as
          // Back and Next.
          item {
            PickupInstructions(instructions = viewState.lmdInstructions, events = eventConsumer)
          }
        }
      }
    }
    // Shown only when the top-nav state carries an alert spec.
    topNavViewState.alertSpec?.let { spec -> Alert(spec) }
  }
}

@Composable
private fun header(
    viewState: State,
    topNavViewState: TopNavViewState,
    eventConsumer: (Event) -> Unit
): TopNavigationHeader.SmallSpec {
  val onBack = remember(eventConsumer) { { eventConsumer(Event.Back()) } }
  // The end icons take the first two clickableIconSpec entries. getOrNull leaves a slot empty when
  // the list is shorter, and entries past the second are not shown.
  return TopNavigationHeader.SmallSpec(
      title = viewState.title ?: ValueText(""),
      startIcon = backIcon(onBack),
      endIcon1 = topNavViewState.clickableIconSpec.getOrNull(0),
      endIcon2 = topNavViewState.clickableIconSpec.getOrNull(1)
  )
}
