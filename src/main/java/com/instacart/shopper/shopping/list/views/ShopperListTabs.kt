package com.instacart.shopper.shopping.list.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.Tabs
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.shopper.picking.utils.R
import com.instacart.shopper.shopping.list.PickingListItems
import com.instacart.shopper.shopping.list.PickingListState
import com.instacart.shopper.shopping.list.ShoppingListEvent
import com.instacart.shopper.shopping.list.ShoppingListUIMode

@Composable
fun ShopperListTabs(
    shoppingListUIMode: ShoppingListUIMode,
    pickingItems: PickingListItems,
    selectedTab: PickingListState,
    eventConsumer: (ShoppingListEvent) -> Unit,
) {
    val initialPickingItems = shoppingListUIMode.initialPickingListItems().items
    val pendingEnabled = initialPickingItems.containsKey(PickingListState.PENDING)
    // The selection index comes from the position of selectedTab among the initial map's keys, so
    // that key order must match the tab order built below. A tab that is not a key gives -1.
    val selectedIndex = initialPickingItems.keys.indexOf(selectedTab)

    val itemsByState = pickingItems.items
    val tabItems = buildList {
        val todoItemCount = itemsByState[PickingListState.TODO]?.itemCount
        // A missing or zero count falls back to the plain title; a count of 3 uses the formatted
        // title with the argument "3".
        val todoTitle = if (todoItemCount != null && todoItemCount != 0) {
            ResourceTextWithFormatArgs(R.string.tab_title_todo_with_count, listOf(todoItemCount.toString()))
        } else {
            ResourceText(R.string.tab_title_todo)
        }
        add(todoTitle)

        if (pendingEnabled) {
            val inReviewItemCount = itemsByState[PickingListState.PENDING]?.itemCount
            val inReviewTitle = if (inReviewItemCount != null && inReviewItemCount != 0) {
                ResourceTextWithFormatArgs(R.string.tab_title_in_review_with_count, listOf(inReviewItemCount.toString()))
            } else {
                ResourceText(R.string.tab_title_in_review)
            }
            add(inReviewTitle)
        }

        val doneItemCount = itemsByState[PickingListState.DONE]?.itemCount
        val doneTitle = if (doneItemCount != null && doneItemCount != 0) {
            ResourceTextWithFormatArgs(R.string.tab_title_done_with_count, listOf(doneItemCount.toString()))
        } else {
            ResourceText(R.string.tab_title_done)
        }
        add(doneTitle)
    }
    // Keyed on eventConsumer so the same click lambda survives recomposition until the consumer
    // changes; the lambda's parameter is the clicked tab index, not the outer selectedIndex.
    val onTabSelected = remember(eventConsumer) {
        { selectedIndex: Int ->
            eventConsumer(ShoppingListEvent.TabSelectedEvent(selectedIndex))
        }
    }
    val spec = TabsSpec.TextTabs(
        tabs = tabItems,
        onTabClick = onTabSelected,
        selectedTabIndex = selectedIndex,
    )
    Tabs(spec)
}
