package com.instacart.shopper.ids.compose.fab

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icon
import com.instacart.design.compose.atoms.text.TypographySpec
import com.instacart.design.compose.atoms.text.rich
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * Shows the expanded state with no action, so the label gets 9dp bottom padding. The card and icon
 * both use no-op clicks.
 */
@Preview
@Composable
private fun ExpandableFabButtonPreview() {
  PreviewThemeShopper {
    ExpandableFabButton(
      spec = ExpandableFabButtonSpec(
        text = "Complete verification to to start delivering".rich(),
        textStyleSpec = TypographySpec.BodyS,
        onCardClick = ExpandableFabButtonEmptyAction,

        iconDecorationSpec = IconDecorationSpec(
          icon = R.drawable.ids_close.icon(ColorSpec.Companion.SystemGrayscale100),
          size = 56.dp,
          onClick = ExpandableFabButtonEmptyAction
        ),
        state = FabState.Expanded,
      )
    )
  }
}
