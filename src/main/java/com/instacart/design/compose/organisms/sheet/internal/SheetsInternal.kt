/*
 * Holds the shared paddings for sheet layouts and two Column helpers that draw a sheet's title in
 * the Title style and its description in a style the caller picks, BodyRegular by default. The
 * button container's horizontal padding is the content padding, which is the Keyline value.
 */
package com.instacart.design.compose.organisms.sheet.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

val SheetContentVerticalPadding = 24.dp
internal val SheetContentHorizontalPadding = Keyline
internal val ButtonContainerVerticalPadding = 12.dp
/**
 * Because this reuses SheetContentHorizontalPadding, buttons line up with the sheet text, and
 * changing the content padding moves both.
 */
internal val ButtonContainerHorizontalPadding = SheetContentHorizontalPadding

/**
 * Unlike Description, the modifier has no default, so every caller must pass one; both helpers
 * extend ColumnScope and can only be called inside a Column.
 */
@Composable
internal fun ColumnScope.Title(
    title: TextSpec,
    modifier: Modifier,
) {
    Text(
        text = title,
        modifier = modifier,
        style = TextStyleSpec.Title
    )
}

@Composable
internal fun ColumnScope.Description(
    description: RichTextSpec,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyRegular,
) {
    Text(
        text = description,
        modifier = modifier,
        style = style
    )
}
