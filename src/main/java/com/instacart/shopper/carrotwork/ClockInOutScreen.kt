/*
 * Renders a clock-in or clock-out screen from a ClockInOutState and reports the user's completed
 * slide back through eventConsumer. The scaffold pins the top bar and attaches its scroll
 * connection to the whole scaffold. It derives the loading overlay from state.loading and lays out
 * a scrolling column of title, image and description. A footer slider is shown only while
 * actionText is non-null, and state.method picks which event the slider emits.
 */
package com.instacart.shopper.carrotwork

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingAction

@Composable
internal fun ClockInOutScaffold(
  state: ClockInOutState,
  eventConsumer: (ClockInOutEvent) -> Unit
) {
  // One scroll behavior is shared by the top bar scrim and the scaffold's nestedScroll modifier,
  // so scrolling the list reaches the same object the top bar reads.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
    topBar = {
      TopNavigationDefault(
        customScrim = scrollBehavior
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = state.loading.toLoadingSpec(),
    bottomBar = {
      SlideUpAnimatedContent(
        targetState = state.actionText,
        content = { actionText ->
          if (actionText != null) {
            // The footer exists only for a non-null actionText, so a null text removes the slider
            // through the SlideUpAnimatedContent transition keyed on that text.
            Footer {
              Slider(
                spec = SliderSpec(ValueText(actionText), state.clockingInOut, onSlideCompleted = {
                  if (state.method == ClockingAction.Method.METHOD_CLOCK_IN) {
                    eventConsumer.invoke(ClockInOutEvent.ClockInEvent())
                  } else if (state.method == ClockingAction.Method.METHOD_CLOCK_OUT) {
                    // If method is neither clock-in nor clock-out, completing the slide emits no
                    // event.
                    eventConsumer.invoke(ClockInOutEvent.ClockOutEvent())
                  }
                }),
                modifier = Modifier.padding(vertical = 12.dp),
              )
            }
          }
        }
      )
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    content = {
      LazyColumn {
        // orEmpty turns a null title into an empty string, so the headline item is still created.
        item {
          Text(
            text = ValueText(state.title.orEmpty()),
            style = TextStyleSpec.Headline,
            modifier = Modifier.padding(horizontal = 16.dp)
          )
        }
        item {
          // A null contentDescription leaves the image unlabeled for accessibility, and FillWidth
          // scales it to the padded width.
          AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier
              .fillMaxSize()
              .padding(16.dp),
            contentScale = ContentScale.FillWidth
          )
        }
        item {
          // A null description becomes empty text, the same way the title does.
          Text(
            text = ValueText(state.description.orEmpty()),
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier.padding(horizontal = 16.dp)
          )
        }
      }
    },
  )
}
