/*
 * Draws a bottom navigation row of up to five selectable tabs, each an icon tinted with the brand
 * color when selected and gray otherwise, with an optional dot and an optional coachmark.
 * ShopperBottomBar lays out the row and hands each spec to Tab. Tab builds the ripple, the
 * animated tint and the selection semantics, then passes the tint as a State to BadgeIcon, which
 * draws the icon. Which tab is selected, and what a click does, come only from each spec; no
 * selection state is kept here.
 */
package com.instacart.telvaren.v2.dashboard.bottombar

import android.annotation.SuppressLint
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

val BottomNavigationHeight = 56.dp
val SpaceBetweenTabs = 4.dp
val IconSize = 24.dp
/**
 * Half the icon size, 12dp. The dot is centered on the icon and then shifted 12dp right and 12dp
 * up, which puts its center on the icon's top-right corner.
 */
val DotOffset = IconSize / 2
val DotSize = 6.dp

@Composable
internal fun ShopperBottomBar(
    tabs: List<ShopperBottomBarTabSpec>,
    modifier: Modifier = Modifier,
    elevation: Dp = ElevationHigh,
    applyNavInsets: Boolean = true,
) {
    // Shadow and background come before the padding, so the surface spans the keylines and the
    // navigation bar inset too. Because navigationBarsPadding comes before height, the 56dp height
    // holds for the tab area alone, and the bar grows by the inset height.
    Row(
        modifier = modifier
            .shadow(elevation)
            .background(surfaceColor(), RectangleShape)
            .padding(horizontal = Keyline)
            .fillMaxWidth()
            .let { if (applyNavInsets) it.then(Modifier.navigationBarsPadding()) else it }
            .height(BottomNavigationHeight)
            .selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(SpaceBetweenTabs),
        verticalAlignment = Alignment.Top,
    ) {
        // At most five tabs are shown
        tabs.take(5).forEach { spec ->
            Tab(scope = this, spec = spec)
        }
    }
}

@Composable
internal fun Tab(
    scope: RowScope,
    spec: ShopperBottomBarTabSpec,
) {
    val indication = ripple(
        bounded = false,
        color = ColorSpec.Default.value(),
    )
    val selectedColor = ColorSpec.BrandPrimaryRegular.value()
    val unselectedColor = ColorSpec.SystemGrayscale60.value()
    // Keyed on spec.selected, so flipping that flag in a new spec starts a color animation rather
    // than jumping straight to the new color.
    val colorTransition = updateTransition(spec.selected, label = "tab color transition")

    // When a tab becomes selected (false to true), its color waits 100ms and then changes over
    // 150ms, finishing at 250ms. A tab being deselected fades over 100ms with no delay, so the old
    // tab grays out before the new one starts to color.
    val colorTint = colorTransition.animateColor(
        // transition spec selector
        transitionSpec = {
            if (false isTransitioningTo true)
                tween(
                    durationMillis = 150,
                    easing = LinearEasing,
                    delayMillis = 100,
                )
            else
                tween(
                    durationMillis = 100,
                    easing = LinearEasing,
                )
        },
        // value selector
        targetValueByState = { state ->
            if (state) selectedColor else unselectedColor
        },
    )

    // Kept across recompositions so the ripple's press state is not lost when the tab redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // weight is only available inside RowScope, and Tab is not declared as a RowScope extension,
    // so it runs its layout in the passed scope.
    scope.run {
        Box(
            modifier = Modifier
                .selectable(
                    selected = spec.selected,
                    interactionSource = interactionSource,
                    indication = indication,
                    role = Role.Tab,
                    onClick = spec.onClick
                )
                .weight(1f)
                .let {
                    // A content description is added only when the spec supplies one. A null spec
                    // value or null text leaves the modifier unchanged.
                    val contentDesc = spec.contentDescription?.value()?.text
                    if (contentDesc != null) {
                        it.then(Modifier.semantics { contentDescription = contentDesc })
                    } else {
                        it
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BadgeIcon(
                    icon = spec.icon,
                    tint = colorTint,
                    withDot = spec.withDot
                )
            }
        }
    }
}

@Composable
internal fun ColumnScope.BadgeIcon(
    icon: IconSlot,
    tint: State<Color>,
    withDot: Boolean,
    @SuppressLint("ComposableParamOrder") coachmarkSpec: CoachmarkSpec? = null,
) {
    // The keys are the icon and the State object, not its color. The animation changes tint.value
    // inside the same State, so the content is not rebuilt on each frame. movableContentOf lets
    // the icon keep its composition when coachmarkSpec switches between null and non-null, moving
    // it between the two branches.
    val iconContent = remember(icon, tint) {
        movableContentOf {
            IconBox(
                icon,
                Modifier.size(IconSize),
                tint.value,
            )
        }
    }
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        if (coachmarkSpec != null) {
            Coachmark(coachmarkSpec) {
                iconContent()
            }
        } else {
            iconContent()
        }
        // The dot is placed after the icon, so it is drawn on top of it.
        if (withDot) {
            // The dot is centered first, and the offset is applied before the background, so the
            // circle is drawn at the shifted position.
            Box(
                modifier = Modifier
                    .offset(x = DotOffset, y = -DotOffset)
                    .background(ColorSpec.SystemDetrimentalRegular.value(), CircleShape)
                    .align(Alignment.Center)
                    .size(DotSize)
            )
        }
    }
}
