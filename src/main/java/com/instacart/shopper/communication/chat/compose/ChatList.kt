/*
 * Renders chat entries in a column anchored to the bottom and picks a composable for each entry by
 * its concrete ChatParent subtype.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChatList(list: List<ChatParent>) {
    // reverseLayout=true draws list[0] as the lowest row and stacks later elements upward.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(min = 100.dp),
        reverseLayout = true,
    ) {
        list.forEach { chatSpec ->
            item {
                // A ChatParent subtype not matched here renders an empty item.
                when (chatSpec) {
                    is ChatSpec -> Chat(spec = chatSpec)
                    is ChatInfoSpec -> ChatInfo(spec = chatSpec)
                    is AlertViewSpec -> AlertView(spec = chatSpec)
                    is LocalBannerSpec -> LocalBanner(spec = chatSpec)
                }
            }
        }
        // This is added last, so with reversed layout the 16dp gap sits at the very top.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
