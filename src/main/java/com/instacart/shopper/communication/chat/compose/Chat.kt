/*
 * Renders one chat message from a ChatSpec in Compose. Chat lays out the header, the bubble, an
 * optional read-at label and an optional translation footer. It passes the same spec down to
 * ChatContent, which draws the rounded card with an optional network image, and on to ChatText,
 * which picks the string to show. ChatType sets the alignment, bubble colour, text colour and
 * which top corner is square. The translation state on spec.content.translatedText drives both
 * whether the footer can be tapped and which text the bubble shows. A private preview feeds a list
 * of sample specs through Chat.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyles
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationTextFooter
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * The outer column takes the chat type's horizontal alignment, so the header, bubble and labels
 * line up on one side. The column is clickable only when the spec carries a resendClick.
 */
@Composable
fun Chat(
    spec: ChatSpec
) {
    Column(
        modifier = Modifier
            .let {
                // A null resendClick leaves the modifier unchanged, so the message gets no click
                // handling. Any non-null handler makes the whole column, header and footer
                // included, respond to a tap.
                if (spec.resendClick != null) {
                    it.clickable(onClick = spec.resendClick)
                } else {
                    it
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = spec.chatType.horizontalAlignment(),
        content = {

            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The weight(1f) inner column fills the padded row. Repeating the chat type's
                // alignment here keeps the header and the bubble on the same side as the outer
                // column.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = spec.chatType.horizontalAlignment(),
                    content = {
                        Text(
                            modifier = Modifier.padding(
                                bottom = 2.dp
                            ),
                            text = spec.chatHeader.orEmpty(),
                            style = TextStyleSpec.AccentEmphasized,
                            color = ColorSpec.SystemGrayscale60.value()
                        )

                        ChatContent(spec)
                    }
                )
            }

            spec.readAt?.let { readAt ->
                Text(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .alpha(spec.content.alpha),
                    text = readAt,
                    style = ShopperOnlyLabelEmphasized,
                    color = ColorSpec.SystemGrayscale60.value()
                )
            }
            spec.content.translatedText?.let { translatedText ->
                var modifier = Modifier.padding(horizontal = Keyline).fillMaxWidth()
                // The footer becomes tappable only once the state is neither SHIMMER nor LOADING.
                // In those two states a tap on it reaches only the outer column's handler, if one
                // is set.
                val translationTextState = translatedText.state
                if (
                    translationTextState != TranslatedTextSpec.State.SHIMMER &&
                    translationTextState != TranslatedTextSpec.State.LOADING
                ) {
                    // The callback is remembered with spec as its key, so a new spec yields a
                    // fresh lambda bound to that spec's translatedText. onClick is handed the same
                    // TranslatedTextSpec it belongs to.
                    val onTranslationClick = remember(spec) { { translatedText.onClick(translatedText) } }
                    modifier = modifier.then(Modifier.clickable(onClick = onTranslationClick))
                }
                // The footer receives the state in every case; only its clickability depends on
                // that state.
                TranslationTextFooter(state = translatedText.state, modifier = modifier)
            }
        }
    )
}

/**
 * Draws the message bubble: a zero-elevation card with an optional image above the text. The
 * card's colour comes from the chat type and its alpha from the content. It is declared on
 * ColumnScope, so it can only be called inside a Column, as Chat does.
 */
@Composable
fun ColumnScope.ChatContent(
    spec: ChatSpec
) {
    val backgroundColor = spec.chatType.backgroundColor().value()
    // Corners are given in topStart, topEnd, bottomEnd, bottomStart order. SHOPPER bubbles square
    // the top-end corner, and every other type squares the top-start corner.
    val cardShape = if (spec.chatType == ChatType.SHOPPER) {
        RoundedCornerShape(12.dp, 0.dp, 12.dp, 12.dp)
    } else {
        RoundedCornerShape(0.dp, 12.dp, 12.dp, 12.dp)
    }

    // Alpha is applied to the whole card, so the image and text fade together. The read-at label
    // in Chat applies the same alpha on its own.
    Card(
        modifier = Modifier.alpha(spec.content.alpha),
        shape = cardShape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        content = {
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .wrapContentSize(),
                horizontalAlignment = Alignment.Start,
                content = {
                    val imageUrl = spec.content.imageUrl
                    if (imageUrl != null) {
                        // Density is captured here because the onSizeChanged callback needs it to
                        // turn measured pixels into dp.
                        val density = LocalDensity.current
                        // The minimum image size starts at 100.dp and is replaced by the measured
                        // width after layout. Because it is remembered, the value survives
                        // recompositions of this bubble.
                        var imageSizeDp by remember { mutableStateOf(100.dp) }

                        // The width is 75% of the available width but never less than imageSizeDp,
                        // and the height minimum uses the same value. Once measured, the image box
                        // is therefore at least as tall as it is wide. Example: 400 px available
                        // at density 2 gives a 300 px width, so imageSizeDp becomes 150.dp, and
                        // the next pass enforces a 150.dp minimum height.
                        BoxWithConstraints(
                            modifier = Modifier
                                .widthIn(min = imageSizeDp)
                                .heightIn(min = imageSizeDp)
                                .fillMaxWidth(0.75f)
                                .align(Alignment.CenterHorizontally)
                                .onSizeChanged { size -> // Use the measured width as the minimum image size
                                    with(density) {
                                        // Writing this state schedules another pass that uses the
                                        // new width as both the width and the height minimum.
                                        imageSizeDp = size.width.toDp()
                                    }
                                }
                                .let {
                                    // The image is clickable only when imageClick is set.
                                    // Otherwise a tap on it reaches the outer resend handler, if
                                    // one is set.
                                    if (spec.content.imageClick != null) {
                                        it.then(Modifier.clickable(onClick = spec.content.imageClick))
                                    } else {
                                        it
                                    }
                                },
                            content = {
                                with(
                                    NetworkImage(
                                        imageUrl,
                                        null,
                                        ItemPlaceholderSpec(),
                                        contentScale = ContentScale.FillBounds
                                    )
                                ) { Content() }
                            }
                        )
                    }
                    ChatText(spec)
                }
            )
        }
    )
}

/**
 * Chooses the body string. With no translatedText it shows content.text. With translatedText, only
 * the TRANSLATED state shows the translation, falling back to originalText when that is null, and
 * the other four states show originalText.
 */
@Composable
private fun ChatText(
    spec: ChatSpec,
) {
    val translatedText = spec.content.translatedText
    val textTobeVisible = if (translatedText != null) {
        // This when is used as a value and has no else branch, so a state added to
        // TranslatedTextSpec.State will stop compilation until it is placed in a branch.
        when (translatedText.state) {
            TranslatedTextSpec.State.TRANSLATED -> translatedText.translatedText ?: translatedText.originalText
            TranslatedTextSpec.State.ORIGIN,
            TranslatedTextSpec.State.LOADING,
            TranslatedTextSpec.State.FAILED,
            TranslatedTextSpec.State.SHIMMER -> {
                translatedText.originalText
            }
        }
    } else {
        spec.content.text
    }
    // Selectable text is wrapped in SelectionContainer so the user can select it. Both branches
    // animate size changes, which smooths the switch between original and translated text of
    // different lengths.
    if (spec.content.isTextSelectable) {
        SelectionContainer {
            Text(
                modifier = Modifier
                    .animateContentSize()
                    .wrapContentSize(),
                text = textTobeVisible,
                style = TextStyleSpec.BodyRegular,
                color = spec.chatType.textColor().value(),
            )
        }
    } else {
        // The non-selectable branch omits wrapContentSize; otherwise it matches the selectable
        // branch in style and colour.
        Text(
            modifier = Modifier
                .animateContentSize(),
            text = textTobeVisible,
            style = TextStyleSpec.BodyRegular,
            color = spec.chatType.textColor().value(),
        )
    }
}

/**
 * Builds a fixed list of sample specs covering the Companion, SHOPPER and CUSTOMER types, with and
 * without selectable text. It renders each one through Chat inside the shopper preview theme.
 * Every sample has a null resendClick and sets neither translatedText nor an image, so neither the
 * footer nor the image box appears.
 */
@Composable
private fun ChatTypesPreview() {
    PreviewThemeShopper {
        val chats = mutableListOf<ChatSpec>()
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Hi Person, this is a preview error chat")
            ),
            chatHeader = TextSpec.fromString("error"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for some action message from Examplemart (Shopper Only)")
            ),
            chatHeader = TextSpec.fromString("action"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for some info message from Examplemart (Shopper Only)")
            ),
            chatHeader = TextSpec.fromString("info"),
            resendClick = null
        )
        // This is the only sample with readAt, so it is the one that shows the read-at label under
        // the bubble.
        chats += ChatSpec(
            chatType = ChatType.SHOPPER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for SHOPPER (Shopper Only)")
            ),
            readAt = TextSpec.fromString("12:30 PM"),
            chatHeader = TextSpec.fromString("Shopper (Shopper Only)"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.CUSTOMER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for CUSTOMER (Shopper Only)"),
                isTextSelectable = false
            ),
            chatHeader = TextSpec.fromString("Customer (Shopper Only)"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.CUSTOMER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("These are all the message room related items (Shopper Only)"),
                isTextSelectable = true
            ),
            chatHeader = TextSpec.fromString("Customer Here (Shopper Only)"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.SHOPPER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for SHOPPER (Shopper Only)"),
                isTextSelectable = true
            ),
            chatHeader = TextSpec.fromString("You (Shopper Only)"),
            resendClick = null
        )
        // imageUrl is passed explicitly as null, so this sample still skips the image box.
        chats += ChatSpec(
            chatType = ChatType.CUSTOMER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("These are all the message room related items (Customer Only)"),
                isTextSelectable = true,
                imageUrl = null
            ),
            chatHeader = TextSpec.fromString("Customer Here (Customer Only)"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.SHOPPER,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for SHOPPER (Customer Only)")
            ),
            chatHeader = TextSpec.fromString("You (Customer Only)"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for some action message from Examplemart (Customer Only)")
            ),
            chatHeader = TextSpec.fromString("action"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Chat here is for some info message from Examplemart (Customer only)")
            ),
            chatHeader = TextSpec.fromString("info"),
            resendClick = null
        )
        chats += ChatSpec(
            chatType = ChatType.Companion,
            content = ChatSpec.Content(
                text = TextSpec.fromString("Hi Person, this is a preview error chat")
            ),
            chatHeader = TextSpec.fromString("error"),
            resendClick = null
        )

        // No key is given to items, so rows are tracked by their position in the list.
        LazyColumn {
            items(chats) {
                Chat(it)
            }
        }
    }
}
