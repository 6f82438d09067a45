/*
 * Lays out a text field as child boxes tagged with layout ids: a leading slot, the field content,
 * an optional label and a trailing slot. Their measuring is handed to a TextFieldMeasurePolicy
 * built from the same settings. The first overload turns a TextSpec label into a composable and
 * forwards to the second, which does the layout. As animationProgress goes from 0 to 1, the label
 * is scaled on a graphics layer from full size down to labelScale.
 */
package com.instacart.design.compose.molecules.textFields.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.instacart.design.compose.atoms.LocalTypography
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.internal.FloatProducer

/**
 * Used as the start padding of the leading slot and the end padding of the trailing slot.
 */
val HorizontalPadding = 12.dp
val VerticalPadding = 8.dp

/**
 * Adapts a TextSpec label to the composable-slot overload. A null label stays null, so no label
 * child is emitted.
 */
@Composable
internal fun BaseTextFieldLayout(
    animationProgress: FloatProducer,
    contentColor: State<Color>,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    label: TextSpec? = null,
    content: @Composable () -> Unit
) {
    BaseTextFieldLayout(
        animationProgress = animationProgress,
        horizontalAlignment = horizontalAlignment,
        verticalAlignment = verticalAlignment,
        label = label?.let {
            @Composable {
                // Passing the property reference lets the label read the current colour each time
                // it asks, instead of a value captured during this composition.
                TextFieldLabel(it.stringValue(), contentColor::value)
            }
        },
        content = content
    )
}

/**
 * labelScale defaults to the accent line height divided by the body line height. With 16 and 24,
 * the label shrinks to about 0.67 of full size at progress 1.
 */
@Composable
internal fun BaseTextFieldLayout(
    animationProgress: FloatProducer,
    iconAlignment: Alignment.Vertical = Alignment.CenterVertically,
    label: (@Composable () -> Unit)?,
    labelScale: Float = LocalTypography.current.accentRegular.lineHeight.value /
        LocalTypography.current.bodyRegular.lineHeight.value,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: @Composable () -> Unit
) {
    val startIconPadding = HorizontalPadding
    val endIconPadding = HorizontalPadding
    val contentPadding = 0.dp

    val hasLabel = label != null
    // The policy is rebuilt whenever any key changes. A new animationProgress lambda instance on
    // each call counts as a change.
    val measurePolicy = remember(hasLabel, labelScale, horizontalAlignment, verticalAlignment, animationProgress, iconAlignment) {
        TextFieldMeasurePolicy(
            hasLabel,
            labelScale,
            horizontalAlignment,
            verticalAlignment,
            animationProgress,
            iconAlignment
        )
    }
    // Read here because the graphicsLayer block below is not composable and cannot read
    // composition locals.
    val layoutDirection = LocalLayoutDirection.current

    Layout(
        content = {
            Box(
                modifier = Modifier
                    .layoutId("Leading")
                    .padding(start = startIconPadding)
            ) {}

            Box(
                modifier = Modifier
                    .padding(start = 0.dp)
                    .layoutId("TextField")
            ) {
                content()
            }

            if (label != null) {
                Box(
                    modifier = Modifier
                        .layoutId("label")
                        .padding(start = contentPadding)
                        .graphicsLayer {
                            // Scale the label from its full size towards labelScale, anchored at the start edge.
                            val pivotX = if (layoutDirection == LayoutDirection.Ltr) 0f else 1f
                            // With labelScale 0.67 and progress 0.5, each axis scales to 1 + (0.67
                            // − 1) × 0.5 ≈ 0.83.
                            scaleX = lerp(1f, labelScale, animationProgress.invoke())
                            scaleY = lerp(1f, labelScale, animationProgress.invoke())
                            // The vertical pivot of 0.5 keeps the label on its own midline while
                            // it shrinks.
                            transformOrigin = TransformOrigin(pivotX, 0.5f)
                        }
                ) {
                    label()
                }
            }

            Box(
                modifier = Modifier
                    .layoutId("Trailing")
                    .padding(
                        start = 0.dp,
                        end = endIconPadding,
                    )
            ) {}
        },
        modifier = Modifier,
        measurePolicy = measurePolicy
    )
}
