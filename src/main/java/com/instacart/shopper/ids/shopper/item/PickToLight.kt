/*
 * Draws a 32dp pick-to-light icon from a drawable resource, with an optional coach mark anchored
 * above it. PickToLight unpacks a PickToLightSpec and passes its fields to PickToLightInternal,
 * which loads the drawable, starts it if it is an AnimationDrawable, and forwards taps to
 * onIconClick unless the state is LOADING. Coach mark visibility lives in local state, set from
 * showCoachMark once after the first composition and cleared on dismissal, which also calls
 * onCoachMarkDismissed.
 */
package com.instacart.shopper.ids.shopper.item

import com.instacart.design.compose.atoms.text.toTextSpec
import android.graphics.drawable.AnimationDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.ids.compose.orEmpty

@Composable
fun PickToLight(
    spec: PickToLightSpec,
    modifier: Modifier = Modifier
) {
    val icon = spec.iconState.drawable
    // When the icon state yields no drawable resource, nothing is composed at all, so neither the
    // icon nor the coach mark appears.
    icon?.let {
        PickToLightInternal(
            iconState = spec.iconState,
            icon = it,
            modifier = modifier,
            onIconClick = spec.onIconClick,
            coachMarkText = spec.coachMarkText,
            showCoachMark = spec.showCoachMark,
            onCoachMarkDismissed = spec.onCoachMarkDismissed,
        )
    }
}


@Composable
fun PickToLightInternal(
    iconState: PickToLightIconState,
    icon: Int,
    modifier: Modifier = Modifier,
    onIconClick: (() -> Unit)? = null,
    coachMarkText: TextSpec? = null,
    showCoachMark: Boolean = false,
    onCoachMarkDismissed: (() -> Unit)? = null,
) {
    val res = LocalResources.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val isCoachMarkVisible = remember { mutableStateOf(false) }
        // The coach mark opens only when the local flag is set and there is text, so a true
        // showCoachMark with null text still shows nothing.
        val isCoachMarkShown = isCoachMarkVisible.value && coachMarkText != null
        Coachmark(
            CoachmarkSpec(
                expanded = isCoachMarkShown,
                text = coachMarkText ?: "".toTextSpec(),
                preferredPosition = CoachmarkPosition.AboveAnchor,
                onDismissRequest = {
                    isCoachMarkVisible.value = false
                    onCoachMarkDismissed?.invoke()
                }
            )
        ) {

            // Keyed on resources and id, so the same drawable instance survives recompositions and
            // the animation LaunchedEffect below restarts only when the drawable actually changes.
            val pickToLightDrawable = remember(res, icon) { ResourcesCompat.getDrawable(res, icon, null) }
            Image(
                painter = rememberDrawablePainter(drawable = pickToLightDrawable),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .clickable {
                        // Taps are swallowed while LOADING, even if a click handler is supplied.
                        if (iconState != PickToLightIconState.LOADING) {
                            onIconClick?.invoke()
                        }
                    },
                contentScale = ContentScale.Fit,
            )

            // start running pick to light animation and showing the coach mark
            LaunchedEffect(key1 = pickToLightDrawable) {
                (pickToLightDrawable as? AnimationDrawable)?.start()
            }
            // Keyed on Unit, this runs once on entering composition, so later changes to
            // showCoachMark are ignored and a dismissed coach mark stays hidden.
            LaunchedEffect(key1 = Unit) {
                isCoachMarkVisible.value = showCoachMark
            }
        }

    }
}
