/*
 * Draws a button whose content is either centered rich text or loading dots, and hands shape,
 * click handling and content color to BaseButton. The button size chooses three things together:
 * the text style, the height constraint and the size of the dots. While the button is not loading,
 * its placed width is saved in remembered state. Once loading turns on, that saved width becomes a
 * minimum width, so the button does not shrink when the narrower dots replace the text.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.molecules.buttons.internal.compactButtonHeight
import com.instacart.design.compose.molecules.buttons.internal.smallButtonHeight
import com.instacart.design.compose.molecules.buttons.internal.MinHeightRegular

/**
 * Each button size has its own text style, taken from the typography scale through trim(): Title
 * for regular, Subtitle for small and BodyEmphasized for compact.
 */
internal val ButtonTextStyle = TextStyleSpec.Title.trim()

internal val ButtonTextStyleSmall = TextStyleSpec.Subtitle.trim()

internal val ButtonTextStyleCompact = TextStyleSpec.BodyEmphasized.trim()

/**
 * Inner padding for each size: 16dp on the sides for regular and 12dp for small and compact, with
 * vertical padding rising from 4dp to 7dp as the button gets smaller.
 */
internal val ButtonInternalPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)

internal val SmallButtonInternalPadding = PaddingValues(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)

internal val CompactButtonInternalPadding = PaddingValues(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 7.dp)

@Composable
public fun BaseTextButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    buttonConfig: ButtonConfig,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.Regular,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip
) {
    // Holds the last width measured while text was shown and keeps it across recomposition. It
    // starts at 0dp, so a button that is loading from its first frame gets no minimum width and
    // sizes itself to the dots.
    val loadingWidthDp = remember { mutableStateOf(0.dp) }
    // Read here because onPlaced reports the size in pixels, and this density converts it to dp.
    val density = LocalDensity.current
    val textStyle = when (buttonSize) {
        ButtonSize.Regular -> ButtonTextStyle
        ButtonSize.Small -> ButtonTextStyleSmall
        ButtonSize.Compact -> ButtonTextStyleCompact
    }
    BaseButton(
        onClick = onClick,
        buttonConfig = buttonConfig,
        modifier = modifier
            .run {
                when (buttonSize) {
                    ButtonSize.Regular -> {
                        // Reads the components config from the theme.
                        LocalComponentsConfig.current
                        sizeIn(minHeight = MinHeightRegular)
                    }
                    ButtonSize.Small -> smallButtonHeight()
                    ButtonSize.Compact -> compactButtonHeight()
                }
            }
            .run {
                if (loading) {
                    // Sets only a minimum, so the button can still grow if the dots need more room
                    // than the saved width.
                    widthIn(min = loadingWidthDp.value)
                } else {
                    // Attached only while not loading, so the saved width always comes from the
                    // text layout. For example, 300px at density 2 saves 150dp, and a later
                    // loading state keeps the button at least 150dp wide.
                    onPlaced { coordinates ->
                        with(density) {
                            loadingWidthDp.value = coordinates.size.width.toDp()
                        }
                    }
                }
            },
        size = buttonSize,
        enabled = enabled,
        isLoading = loading,
        interactionSource =interactionSource,
    ) { text1Color ->
        when {
            // While loading, the dots replace the text entirely and use the same color from
            // BaseButton that the text would get.
            loading -> {
                LoadingDots(
                    color = text1Color,
                    size = when (buttonSize) {
                        ButtonSize.Regular -> LoadingDotsSpec.Size.Regular
                        ButtonSize.Small -> LoadingDotsSpec.Size.Small
                        ButtonSize.Compact -> LoadingDotsSpec.Size.Compact
                    }
                )
            }
            else -> {
                // By default the text may take any number of lines and is clipped; callers pass
                // maxLines and textOverflow to limit or ellipsize long labels.
                Text(
                    text = text,
                    style = textStyle,
                    color = text1Color,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    overflow = textOverflow
                )
            }
        }
    }
}
