/*
 * Previews a ChatInfo row with a fixed label and timestamp, each converted to a TextSpec.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.toTextSpec

@Preview
@Composable
internal fun ChatInfoPreview() {
    ChatInfo(spec = ChatInfoSpec(text = "Chat Info".toTextSpec(), timestamp = "10:30 AM".toTextSpec()))
}
