/*
 * Shows each ChatTemplate in the given list as an elevated card inside a Carousel, with the
 * template's title on a single line. Tapping a card passes that card's template to onClick.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.ids.shopper.order.Carousel

@Composable
fun ChatCarousalTemplate(
    list: List<ChatTemplate>, onClick: (ChatTemplate) -> Unit
) {
    Carousel(
        modifier = Modifier.padding(
            horizontal = 2.dp, vertical = 10.dp,
        ), keyline = 0.dp
    ) {
        // An empty list adds no items. The carousel then has no cards.
        list.forEachIndexed { index, chat ->
            item {
                // First card gets leading inset, last card gets trailing inset too
                val modifier = when (index) {
                    // With a single template, index 0 is also lastIndex, but this branch is
                    // checked first. That lone card gets the 20dp start inset and no end inset.
                    // With three templates, the start insets are 20, 8 and 8dp, and only the third
                    // card gets the 20dp end inset.
                    0 -> Modifier.padding(start = 20.dp)
                    list.lastIndex -> Modifier.padding(start = 8.dp, end = 20.dp)
                    else -> Modifier.padding(start = 8.dp)
                }
                // Keyed on both onClick and chat, so the same click lambda is reused across
                // recompositions until either key changes.
                val onClickAction = remember(onClick, chat) {
                    { onClick(chat) }
                }
                Card(
                    modifier = modifier,
                    elevation = 4.dp,
                    onClick = onClickAction
                ) {
                    // Padding comes before background, so the grayscale fill stops 20dp inside
                    // each horizontal edge of the card.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .height(57.dp)
                            .background(
                                ColorSpec.SystemGrayscale00.value(),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // maxLines of 1 keeps a long title from growing the card past the Box's
                        // fixed 57dp height.
                        Text(
                            text = chat.title,
                            style = TextStyleSpec.BodyRegular,
                            color = ColorSpec.BrandPrimaryRegular.value(),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
