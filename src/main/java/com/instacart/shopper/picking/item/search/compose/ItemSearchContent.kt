/*
 * Renders the item search screen from a content state: a search bar whose text is held locally,
 * followed by an optional locale banner, an optional empty state and an optional lazily built item
 * list. Typing updates the local TextFieldValue and forwards the plain text to content.onEvent as
 * a KeywordChangeEvent, and the clear action does the same with an empty string. Submitting the
 * search only dismisses the keyboard and clears focus.
 */
package com.instacart.shopper.picking.item.search.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SearchBar
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SearchSlot
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.picking.item.search.ItemSearchEvent
import com.instacart.shopper.picking.item.search.ItemSearchUiState

@Composable
fun ItemSearchContent(
  content: ItemSearchUiState.Content
) {
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current

  // Remembered without keys, so the field is seeded once from the spec value and later spec values
  // do not overwrite what the user typed; the cursor starts at the end, so for "milk" it sits at
  // 4.
  val searchQuery = remember {
    val initialString = content.searchBarSpec.value.annotatedString.text
    mutableStateOf(
      TextFieldValue(text = initialString, selection = TextRange(initialString.length))
    )
  }
  // Clear action is only shown while there is text to clear
  val clearIconAction = if (searchQuery.value.annotatedString.text.isNotEmpty()) {
    // The clear lambda resets the local field and sends an empty keyword, so the field and the
    // keyword seen by onEvent stay in step.
    SearchSlot.Action(
      Icons.Close,
      "".toTextSpec(),
      remember(content) {
        {
          searchQuery.value = TextFieldValue(text = "")
          content.onEvent(ItemSearchEvent.KeywordChangeEvent(""))
        }
      },
    )
  } else {
    null
  }

    // Local state is set first so that cursor and selection are kept, then only the plain text is
    // sent; keying on content means a new content's onEvent is used.
    val textChangeClick = remember(content) {
      { event:  SearchBarSpec.TextValueChangedEvent ->
        searchQuery.value = event.value
        content.onEvent(ItemSearchEvent.KeywordChangeEvent(event.value.annotatedString.text))
      }
    }
    
    // No search event is sent here; results follow keyword changes alone.
    val onSearch = remember(keyboardController, focusManager) {
      {
        keyboardController?.hide()
        focusManager.clearFocus()
      }
    }

    Column(
      modifier = Modifier.fillMaxSize()
    ) {

      SearchBar(
        input = SearchBarSpec.Input(
          searchHint = content.searchBarSpec.searchHint,
          padding = content.searchBarSpec.padding,
          borderColor = content.searchBarSpec.borderColor,
          elevation = content.searchBarSpec.elevation,
          startSlot = content.searchBarSpec.startSlot,
          endSlot = content.searchBarSpec.endSlot,
          fixedEndSlot = content.searchBarSpec.fixedEndSlot,
          clearIconAction,
          value = searchQuery.value,
          onValueChangeEvent = textChangeClick,
          onSearch = onSearch,
          shouldAutofocus = content.searchBarSpec.shouldAutofocus,
          autofocusDelay = content.searchBarSpec.autofocusDelay,
        )
      )

      // Banner, empty state and list are each drawn only when non-null, in this order, and can
      // appear together.
      content.localeBannerSpec?.let {
        ContentRow(it)
      }

      content.emptyStateSpec?.let {
        ItemSearchEmptyState(it)
      }

      content.items?.let { items  ->
        
          LazyColumn(
            modifier = Modifier.fillMaxSize().imePadding()
          ) {

            // Keys come from each item, so rows keep their state across updates; LazyColumn
            // requires them to be unique.
            items(
              count = items.size,
              key = { index: Int -> items[index].key }
            ) { i ->
              FulfillmentItem(spec = items[i])
            }
            // The manual-add row comes after the items and appears only when items is non-null.
            content.addItemManuallySpec?.let { spec ->
              item {
                ItemSearchAddManually(
                  spec = spec,
                )
              }
            }
          }
        }
      }
}
