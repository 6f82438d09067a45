/*
 * Renders a compact top bar. SmallHeader turns the border flag into a divider color and builds a
 * modifier chain: bottom stroke, full width, background, then status bar inset. It hands
 * everything to SmallHeaderInternal, which picks either the content-slot form or the title form of
 * TopNavigationBar. The background color is applied twice, once through the modifier and once as
 * the bar's own background.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.bottomSystemStroke
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.organisms.navigation.internal.simpleBottomDividerColor

@Deprecated("")
@Composable
fun SmallHeader(
    title: RichTextSpec,
    showBorder: Boolean,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    startIcon: NavigationIconSpec,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    backgroundColor: ColorSpec
) {
    // The divider color depends only on showBorder, and its value is not read here but inside the
    // stroke lambda below.
    val borderColor = simpleBottomDividerColor(showDivider = showBorder)
    // Modifier order matters here: background comes before statusBarsPadding, so the fill also
    // covers the status bar inset while the bar's content is pushed below it.
    SmallHeaderInternal(
        title = title,
        content = content,
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        backgroundColor = backgroundColor,
        modifier = modifier
            .bottomSystemStroke {
                // The stroke gets a lambda, so the color is read when bottomSystemStroke calls it,
                // not when the modifier chain is built.
                borderColor.value
            }
            .fillMaxWidth()
            .background(backgroundColor.value(), RectangleShape)
            .statusBarsPadding()
    )
}

@Composable
internal fun SmallHeaderInternal(
    title: RichTextSpec,
    content: (@Composable () -> Unit)?,
    startIcon: NavigationIconSpec,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    backgroundColor: ColorSpec,
    modifier: Modifier = Modifier
) {
    // A non-null content slot takes priority and title is ignored; contentBackground is left
    // Unspecified so the slot gets no background of its own.
    if (content != null) {
        TopNavigationBar(
            content = { content() },
            startIcon = startIcon,
            modifier = modifier,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            background = backgroundColor.value(),
            contentBackground = Color.Unspecified
        )
    } else {
        TopNavigationBar(
            title = title,
            startIcon = startIcon,
            modifier = modifier,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            background = backgroundColor.value()
        )
    }
}
