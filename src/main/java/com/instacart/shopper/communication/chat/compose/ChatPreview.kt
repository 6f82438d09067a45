/*
 * Previews chat bubbles stacked in a Column, one for each of three chat types. All three use the
 * same header and message text, so only the type and the receipt line differ. Each spec fills its
 * remaining Content and ChatSpec slots positionally with null.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextSpec

@Preview
@Composable
internal fun ChatPreview() {
    // Keyline sets the gap between neighbouring bubbles; spacedBy puts nothing before the first
    // bubble or after the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(Keyline)
    ) {
        // Customer bubble: the two nulls inside Content and the two after it leave those optional
        // slots empty.
        Chat(
            spec = ChatSpec(
                chatType = ChatType.CUSTOMER,
                chatHeader = TextSpec.fromString("Jordan - 02:09"),
                content = ChatSpec.Content(
                    text = TextSpec.fromString(
                        "Jordan has been notified that you are checking out " +
                            "and changes to the order are no longer allowed"
                    ),
                    null,
                    null,
                ),
                null,
                null,
            )
        )

        // Only this entry sets readAt, so the preview shows the extra receipt line against the plain
        // bubbles.
        Chat(
            spec = ChatSpec(
                chatType = ChatType.SHOPPER,
                chatHeader = TextSpec.fromString("Jordan - 02:09"),
                content = ChatSpec.Content(
                    text = TextSpec.fromString(
                        "Jordan has been notified that you are checking out " +
                            "and changes to the order are no longer allowed"
                    ),
                    null,
                    null,
                ),
                readAt = TextSpec.fromString("Read Sat, July 29, 20:10 PM"),
                null,
            )
        )

        // The third bubble passes ChatType.Companion as its type and otherwise matches the
        // customer entry, so it shows only how that type is drawn.
        Chat(
            spec = ChatSpec(
                chatType = ChatType.Companion,
                chatHeader = TextSpec.fromString("Jordan - 02:09"),
                content = ChatSpec.Content(
                    text = TextSpec.fromString(
                        "Jordan has been notified that you are checking out " +
                            "and changes to the order are no longer allowed"
                    ),
                    null,
                    null,
                ),
                null,
                null,
            )
        )
    }
}
