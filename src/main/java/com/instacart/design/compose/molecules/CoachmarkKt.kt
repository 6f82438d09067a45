/*
 * Shows a bubble popup that points at an anchor composable while the spec says it is expanded, and
 * asks the caller to dismiss it once a timeout passes. Coachmark starts the timer and hands off to
 * AnchorWithCoachmarkPopup, which draws the anchor in a Box and opens a Popup placed by
 * CoachmarkPositionProvider. The provider's placement callback writes the transform origin, the
 * arrow offset and the side actually used into remembered state, and the popup content reads that
 * state. CoachmarkAnimatedContent turns the shared MutableTransitionState into scale and alpha,
 * and CoachmarkContentInternal draws the arrowed Surface with text and a spoken countdown. The
 * code never hides itself: it only calls spec.onDismissRequest, and the caller must set expanded
 * to false.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.instacart.design.compose.LocalElevationsConfig
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.smooth100
import com.instacart.design.compose.atoms.smooth50
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.molecules.specs.CoachmarkDuration
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.design.compose.utils.into
import com.instacart.design.compose.utils.shape.ArrowPosition
import com.instacart.design.compose.utils.shape.ArrowSpec
import com.instacart.design.compose.utils.shape.ArrowedBubbleShape

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.delay

/**
 * Fixed bubble width, which also sets the upper bound when the arrow offset is clamped in
 * calculateTransformOrigin.
 */
val CoachmarkWidth = 256.dp

val CoachmarkRoundedCornerRadius = 8.dp

val CoachmarkVerticalOffset = 0.dp

val CoachmarkPaddingHorizontal = 12.dp

val CoachmarkPaddingTop = 11.dp

val CoachmarkPaddingBottom = 13.dp

/**
 * The arrow height equals the corner radius, and it is added as extra padding on whichever side
 * carries the arrow.
 */
val CoachmarkArrowHeight = CoachmarkRoundedCornerRadius

val CoachmarkArrowWidth = 20.dp

/**
 * The arrow stays at least this far from either side edge, so with 8dp here and an 8dp corner
 * radius it can never start inside a rounded corner.
 */
val CoachmarkArrowMinHorizontalOffset = CoachmarkArrowHeight

val CoachmarkBackgroundColor = ColorSpec.SystemGrayscale80

val CoachmarkTextColor = ColorSpec.SystemGrayscale00

/**
 * Coachmark with its spec under the name most callers give it, and its anchor as content.
 */
@Composable
fun Coachmark(
    spec: CoachmarkSpec,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Forwards to the full overload, so verticalOffset keeps its Keyline default.
    Coachmark(coachmarkSpec = spec, modifier = modifier, anchor = content)
}

/**
 * Coachmark
 *
 * A pop up bubble that points to the [anchor] while [CoachmarkSpec.expanded] is true.
 * Once the duration has passed it requests to be dismissed with [DismissSource.Timeout].
 *
 * @param coachmarkSpec Coachmark spec
 * @param modifier styles the layout or behavior of this composable
 * @param verticalOffset vertical offset of the coachmark from the anchor
 * @param anchor any [Composable] on which to show the tooltip
 */
@Composable
fun Coachmark(
    coachmarkSpec: CoachmarkSpec,
    modifier: Modifier = Modifier,
    verticalOffset: Dp = Keyline,
    anchor: @Composable () -> Unit
) {
    // For Indefinite this is Long.MAX_VALUE, so the delay below never finishes in practice and no
    // Timeout is sent.
    val autoDismissThresholdMillis = calculateAutoDismissThresholdMillis(coachmarkSpec.duration)
    if (coachmarkSpec.expanded) {
        // The constant key starts the timer once each time expanded becomes true, and the timer is
        // cancelled when expanded turns false and the effect leaves composition; a duration change
        // while expanded does not restart it. The catch also receives that cancellation.
        LaunchedEffect("coachmark") {
            try {
                delay(autoDismissThresholdMillis)
                coachmarkSpec.onDismissRequest.invoke(DismissSource.Timeout)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    AnchorWithCoachmarkPopup(
        spec = coachmarkSpec,
        offset = verticalOffset,
        modifier = modifier,
        anchor = anchor
    )
}

@Composable
private fun AnchorWithCoachmarkPopup(
    spec: CoachmarkSpec,
    offset: Dp,
    modifier: Modifier,
    anchor: @Composable () -> Unit
) {
    // Starts at false so the first expansion animates in, and is remembered so the transition
    // survives recomposition while targetState follows spec.expanded.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = spec.expanded
    val windowInsets = WindowInsets

    // Measure the top x bottom absolute padding
    val topInsetsPadding =
        windowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding()
    // Both insets are read in composition and converted to pixels below, so the position provider
    // can keep the popup clear of the status and navigation bars.
    val bottomInsetsPadding =
        windowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
    Box(modifier = modifier) {
        anchor()

        // The popup stays while either state is true, so when expanded turns false the exit
        // animation runs until currentState reaches false, and only then does the Popup leave
        // composition.
        if (expandedStates.currentState || expandedStates.targetState) {
            // These three states are written by the placement callback and read by the popup
            // content; relativeToAnchor shows preferredPosition until the first placement.
            val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
            val arrowOffsetX = remember { mutableStateOf(0.dp) }
            val relativeToAnchor = remember { mutableStateOf(spec.preferredPosition) }
            val density = LocalDensity.current

            val topInsetsPadding = with(density) {
                topInsetsPadding.roundToPx()
            }
            val bottomInsetsPadding = with(density) {
                bottomInsetsPadding.roundToPx()
            }
            val screenInsets = ScreenInsets(
                statusBarHeight = topInsetsPadding,
                navigationBarHeight = bottomInsetsPadding
            )
            // Remembered per density so the provider gets the same callback across recompositions;
            // it writes into the states above rather than returning values.
            val onPopUpPlaced = remember(density) {
                /**
                 * Puts the transform origin in the middle of the part of the anchor that overlaps
                 * the coachmark; without overlap it goes to an edge of the coachmark.
                 */
                fun calculateTransformOrigin(anchorBounds: IntRect, coachmarkBounds: IntRect) {
                    val anchorMinX = anchorBounds.left
                    val anchorMinY = anchorBounds.top
                    val anchorMaxX = anchorBounds.right
                    val anchorMaxY = anchorBounds.bottom
                    val coachmarkMinX = coachmarkBounds.left
                    val coachmarkMinY = coachmarkBounds.top
                    val coachmarkMaxX = coachmarkBounds.right
                    val coachmarkMaxY = coachmarkBounds.bottom

                    // The x origin is a fraction of the coachmark width. Example: anchor 100..200
                    // px and coachmark 50..306 px give an overlap of 100..200, midpoint 150, so
                    // (150-50)/256 ≈ 0.39. A coachmark wholly left of the anchor gets 1 and one
                    // wholly right gets 0; the midpoint uses integer division.
                    val x = if (coachmarkMinX < anchorMaxX) {
                        if (coachmarkMaxX <= anchorMinX) {
                            1f
                        } else if (coachmarkBounds.width != 0) {
                            ((max(anchorMinX, coachmarkMinX) + min(
                                anchorMaxX,
                                coachmarkMaxX
                            )) / 2 - coachmarkMinX) / coachmarkBounds.width.toFloat()
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }

                    // Works the same way for y: a coachmark wholly above the anchor grows from its
                    // bottom edge (1), and one wholly below grows from its top edge (0).
                    var y = 0f
                    if (coachmarkMinY < anchorMaxY) {
                        y = if (coachmarkMaxY <= anchorMinY) {
                            1f
                        } else if (coachmarkBounds.height != 0) {
                            ((max(anchorMinY, coachmarkMinY) + min(
                                anchorMaxY,
                                coachmarkMaxY
                            )) / 2 - coachmarkMinY) / coachmarkBounds.height.toFloat()
                        } else {
                            0f
                        }
                    }
                    transformOriginState.value = TransformOrigin(x, y)
                    // The arrow centre is aimed at the anchor centre. Example at density 2: the
                    // arrow is 40 px, the anchor is 100..200 with centre 150, and the coachmark
                    // starts at 50, giving 150-50-20 = 80 px = 40dp. That value is then clamped to
                    // 8dp..228dp (256-8-20).
                    val arrowWidth = with(density) { CoachmarkArrowWidth.roundToPx() }
                    val tOffsetX =
                        density.run { ((anchorMinX + (anchorBounds.width / 2)) - coachmarkMinX - (arrowWidth / 2)).toDp() }

                    // x position of the arrow relative to coachmark left boundary
                    val constrainedX =
                        tOffsetX.coerceIn(
                            minimumValue = CoachmarkArrowMinHorizontalOffset,
                            maximumValue = CoachmarkWidth - CoachmarkArrowMinHorizontalOffset - CoachmarkArrowWidth
                        )
                    arrowOffsetX.value = constrainedX

                    // position content
                    val resolvedPosition = if (anchorMinY > coachmarkMinY) {
                        CoachmarkPosition.AboveAnchor
                    } else {
                        CoachmarkPosition.BelowAnchor
                    }
                    relativeToAnchor.value = resolvedPosition
                }
                ::calculateTransformOrigin
            }
            // Rebuilt on every recomposition so it always carries the current insets, density and
            // keyline.
            val positionProvider = CoachmarkPositionProvider(
                preferredPosition = spec.preferredPosition,
                screenInsets = screenInsets,
                density = density,
                keyline = offset,
                onPositionCalculated = onPopUpPlaced
            )
            // The popup is focusable so back presses reach dismissOnBackPress, and clipping is off
            // so it may extend past the window bounds; its dismiss callback is built by passing
            // DismissSource.UserAction and spec.onDismissRequest through into.
            Popup(
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    clippingEnabled = false
                ),
                popupPositionProvider = positionProvider,
                onDismissRequest = DismissSource.UserAction.into(spec.onDismissRequest)
            ) {
                CoachmarkAnimatedContent(
                    state = expandedStates,
                    transformOriginProvider = { transformOriginState.value },
                    text = spec.text,
                    arrowOffset = arrowOffsetX.value,
                    position = relativeToAnchor.value,
                    duration = spec.duration
                )
            }
        }
    }
}

/**
 * Returns how long a coachmark stays before it is automatically dismissed, adjusted by the
 * user's accessibility settings when they are available.
 *
 * @param duration of alert
 *
 * @return The duration for an accessibility alert in milliseconds
 */
@Composable
internal fun calculateAutoDismissThresholdMillis(duration: CoachmarkDuration): Long {
    // Base timeouts are 4 s for Short and 8 s for Long.
    val timeMs = when (duration) {
        CoachmarkDuration.Short -> 4000L
        CoachmarkDuration.Long -> 8000L
        CoachmarkDuration.Indefinite -> Long.MAX_VALUE
    }

    // Previews skip the accessibility manager and use the base value as it is.
    if (LocalInspectionMode.current) {
        return timeMs
    }

    // The accessibility manager can lengthen the timeout from the user's settings; the content is
    // declared as text only, without icons or controls, and a missing manager falls back to the
    // base value.
    return LocalAccessibilityManager.current?.calculateRecommendedTimeoutMillis(
        originalTimeoutMillis = timeMs,
        containsIcons = false,
        containsControls = false
    ) ?: timeMs
}

// scale in over 120 ms, scale out over 30 ms after a 45 ms delay
@Composable
private fun CoachmarkAnimatedContent(
    state: MutableTransitionState<Boolean>,
    transformOriginProvider: () -> TransformOrigin,
    text: RichTextSpec,
    arrowOffset: Dp,
    position: CoachmarkPosition,
    duration: CoachmarkDuration,
    modifier: Modifier? = null
) {
    // Both animations below are driven by the state that AnchorWithCoachmarkPopup owns, so one
    // targetState change animates scale and alpha together.
    val transition = rememberTransition(state, "Coachmark")

    // `false isTransitioningTo true` picks the enter spec and anything else picks the exit spec;
    // hidden is 0.8 scale, so the bubble grows from 80% rather than from zero.
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(120, 0, LinearOutSlowInEasing)
            } else {
                tween(30, 45)
            }
        },
        targetValueByState = { if (it) 1f else 0.8f }
    )
    // Opacity runs 0 to 1, using smooth50 on enter and smooth100 on exit.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                smooth50()
            } else {
                smooth100()
            }
        },
        targetValueByState = { if (it) 1f else 0f }
    )
    CoachmarkContentInternal(
        text = text,
        scale = scale,
        alpha = alpha,
        transformOriginProvider = transformOriginProvider,
        arrowOffset = arrowOffset,
        position = position,
        duration = duration,
        modifier = modifier ?: Modifier,
    )
}

@Composable
private fun CoachmarkContentInternal(
    text: RichTextSpec,
    scale: Float,
    alpha: Float,
    transformOriginProvider: () -> TransformOrigin,
    arrowOffset: Dp,
    position: CoachmarkPosition,
    duration: CoachmarkDuration,
    modifier: Modifier
) {
    // The arrow sits on the edge facing the anchor: top when the bubble is below, bottom when it
    // is above.
    val arrowPosition = when (position) {
        CoachmarkPosition.BelowAnchor -> ArrowPosition.Top
        CoachmarkPosition.AboveAnchor -> ArrowPosition.Bottom
    }
    val shape = ArrowedBubbleShape(arrowSpec = ArrowSpec(offsetX = arrowOffset, position = arrowPosition))

    // Indefinite has no countdown to announce. Otherwise the same threshold as the timer is
    // recomputed, so the spoken seconds match it; for example 8000 ms gives 8, and integer
    // division turns 4500 ms into 4. The seconds are both the plural quantity and a format
    // argument after the text.
    val annotatedString = if (duration == CoachmarkDuration.Indefinite) {
        AnnotatedString(text.value().text) // convert to annotation string
    } else {
        val seconds =
            (calculateAutoDismissThresholdMillis(duration) / 1000).toInt()
        AnnotatedString(
            LocalResources.current.getQuantityString(
                R.plurals.cp_coachmark_timer_content_description,
                seconds,
                text.value().text,
                seconds
            )
        )
    }
    // Scale, alpha and origin are applied in the layer block, so the values from each animation
    // frame and from the placement callback change how the bubble is drawn without changing its
    // 256dp layout size.
    val graphicsLayerModifier =
        modifier
            .width(CoachmarkWidth)
            .wrapContentHeight()
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = transformOriginProvider.invoke()
            }
    // Merging descendants makes the bubble one accessibility node whose text is the annotated
    // string, countdown included, instead of the bare Text.
    val surfaceModifier = graphicsLayerModifier.semantics(mergeDescendants = true) {
        this.text = annotatedString
    }

    Surface(
        modifier = surfaceModifier,
        shape = shape,
        color = CoachmarkBackgroundColor.value(),
        elevation = LocalElevationsConfig.current.layer2
    ) {
        // The side with the arrow gets extra room for it: below the anchor that is 19dp top and
        // 13dp bottom, above it 11dp top and 21dp bottom.
        val textModifier = Modifier.padding(
            start = CoachmarkPaddingHorizontal,
            top = when (position) {
                CoachmarkPosition.BelowAnchor -> CoachmarkPaddingTop + CoachmarkArrowHeight
                CoachmarkPosition.AboveAnchor -> CoachmarkPaddingTop
            },
            end = CoachmarkPaddingHorizontal,
            bottom = when (position) {
                CoachmarkPosition.BelowAnchor -> CoachmarkPaddingBottom
                CoachmarkPosition.AboveAnchor -> CoachmarkPaddingBottom + CoachmarkArrowHeight
            }
        )
        Text(
            text = text,
            modifier = textModifier,
            style = TextStyleSpec.BodyEmphasized,
            color = CoachmarkTextColor.value()
        )
    }
}
