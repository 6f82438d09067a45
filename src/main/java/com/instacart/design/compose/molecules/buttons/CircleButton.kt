/*
 * Draws a circular icon button with a text label centered beneath it. The spec overload turns the
 * spec's type into a config and hands everything to the full overload. That overload makes the
 * whole column clickable without a visual indication, and feeds the same interaction source to the
 * inner circle, which draws the ripple. So presses anywhere on the label or padding ripple only
 * the circle. Background, border, icon and label colors switch to their disabled variants when
 * enabled is false.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.surface
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonConfig
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSize
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonType
import com.instacart.design.compose.molecules.specs.buttons.DisabledContentColor

@Composable
fun CircleButton(
  spec: CircleButtonSpec,
  modifier: Modifier,
  size: CircleButtonSize
) {
  // The when over the type is exhaustive, so each new CircleButtonType needs its own config branch
  // here or this stops compiling.
  CircleButton(
    label = spec.label,
    icon = spec.icon,
    onClick = spec.onClick,
    modifier = modifier,
    config = when (spec.type) {
      CircleButtonType.Primary -> CircleButtonConfig.Primary
      CircleButtonType.Secondary -> CircleButtonConfig.Secondary
      CircleButtonType.Tertiary -> CircleButtonConfig.Tertiary
    },
    enabled = spec.enabled,
    size = size
  )
}

/**
 * When onClick is null, a remembered no-op lambda takes its place, so the column keeps its Button
 * role and its press handling.
 */
@Composable
fun CircleButton(
  label: TextSpec,
  icon: IconSlot,
  onClick: (() -> Unit)?,
  modifier: Modifier,
  config: CircleButtonConfig,
  enabled: Boolean,
  size: CircleButtonSize
) {
  // The source is remembered so it survives recomposition. The clickable modifier emits presses
  // into it, and the circle's indication reads them.
  val interactionSource = remember { MutableInteractionSource() }
  // The ripple tint comes from the icon color's value(), not from the enabled-dependent call used
  // for the icon itself.
  val ripple = ripple(
    color = config.iconButtonConfig.iconColor.value()
  )
  // The whole column is clickable, but the ripple is only drawn on the circle.
  Column(
    modifier = modifier
      .clickable(
        source = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Button,
        onClick = onClick ?: remember { {} }
      )
      .padding(vertical = CircleButtonVerticalPadding),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(contentAlignment = Alignment.TopStart) {
      // Because the size is fixed and propagateMinConstraints is true, IconBox is measured with a
      // minimum of containerSize.
      Box(
        modifier = Modifier
          .size(size.containerSize)
          .surface(
            CircleShape,
            config.iconButtonConfig.backgroundColor(enabled),
            config.iconButtonConfig.border(enabled),
            with(LocalDensity.current) { 0.dp.toPx() }
          )
          .indication(
            interactionSource = interactionSource,
            indication = ripple
          ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
      ) {
        IconBox(
          icon = icon,
          size = size.iconSize,
          color = config.iconButtonConfig.iconColor(enabled)
        )
      }
    }

    // The label uses the config's text color only when enabled; otherwise it uses the shared
    // DisabledContentColor.
    Text(
      text = label,
      style = size.textStyle,
      color = if (enabled) config.textColor.value() else DisabledContentColor.value(),
      textAlign = TextAlign.Center
    )
  }
}

/**
 * This padding is applied above and below the column. The total height is therefore 12 +
 * containerSize + 4 + label height + 12 dp.
 */
val CircleButtonVerticalPadding = 12.dp
