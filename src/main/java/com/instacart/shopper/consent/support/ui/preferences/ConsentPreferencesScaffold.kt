/*
 * Draws the main consent preferences screen from a UiState. The loading spec, error spec, top bar
 * title and optional save footer all come from the state and go to the shared scaffold. The body
 * is a scrolling list of a description, a divider, a select-all row, one card per category and
 * bottom spacing.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
internal fun ConsentPreferencesScaffold(state: UiState) {
  // The same scroll behavior object goes to the scaffold's nested scroll modifier and to the top
  // bar as its scrim, so both use one scroll state.
  val topAppBarScrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
      modifier = Modifier
          .nestedScroll(topAppBarScrollBehavior),
      loadingSpec = state.isLoading.toLoadingSpec(),
      errorContentSpec = state.errorContentSpec,
      topBar = {
        TopNavigationDefault(
            title = state.content?.title,
            customScrim = topAppBarScrollBehavior,
        )
      },
      bottomBar = {
        state.content?.saveChanges?.let { saveChanges ->
          ButtonFooter(saveChanges)
        }
      },
      edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {
    LazyColumn(
        modifier = Modifier.padding(
            horizontal = Keyline
        ),
    ) {
      // When content is null the list emits no items, leaving only what the scaffold shows for
      // loading or error.
      val content = state.content ?: return@LazyColumn
      item {
        Text(
            content.description,
            style = TextStyleSpec.AccentRegular,
            modifier = Modifier.padding(
                vertical = 8.dp
            ),
        )
      }
      item {
        Divider(
            thickness = 1.dp
        )
      }
      item {
        UnselectOrSelectAllRow(content.unselectOrSelectAllRowSpec)
      }
      // Cards are addressed by position, so with 3 cards the indices 0 to 2 each render
      // content.cards[index] in list order.
      items(content.cards.size) { index ->
        ConsentCategoryCard(
            spec = content.cards[index],
            modifier = Modifier.padding(vertical = 8.dp)
        )
      }
      // Adds 16dp of space after the last card.
      item {
        Spacer(modifier = Modifier.height(16.dp))
      }
    }
  }
}
