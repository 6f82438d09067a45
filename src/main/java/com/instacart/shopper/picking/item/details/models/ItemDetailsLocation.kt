/*
 * Renders an item's location block: a title row with an optional leading icon and a trailing
 * pick-to-light icon, then an optional subtitle of up to two lines. ItemDetailsLocation builds the
 * padded column and passes the spec to LocationNameRow, which places the row's parts with
 * ConstraintLayout. PickToLight draws the icon, starts it if it is an AnimationDrawable, and wraps
 * it in a coachmark anchored above it. Clicks and coachmark dismissal go back through the spec's
 * callbacks, and showPickToLightCoachMark decides whether the coachmark opens once the icon first
 * composes.
 */
package com.instacart.shopper.picking.item.details.models

import android.graphics.drawable.AnimationDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.picking.pick.to.light.R

@Composable
fun ItemDetailsLocation(
  spec: ItemDetailsLocationSpec,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .padding(start = Keyline, top = 12.dp, end = 16.dp, bottom = 12.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // With a title icon, the title text begins after the 24dp icon plus its own 8dp padding, so
    // the 32dp indent lines the subtitle up under the title.
    val startPaddingMargin = if (spec.titleIcon == null) 4.dp else 32.dp
    LocationNameRow(spec)
    Spacer(modifier = Modifier.height(4.dp))
    spec.subtitle?.let {
      Text(
        modifier = Modifier.padding(start = startPaddingMargin),
        text = it,
        style = TextStyleSpec.BodyRegular.copy(
          color = ColorSpec.SystemGrayscale60
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
      )
    }
  }
}

@Composable
fun LocationNameRow(
  spec: ItemDetailsLocationSpec,
) {
  ConstraintLayout(
    modifier = Modifier
      .fillMaxWidth()
  ) {
    val (titleIconRef, pickToLightIconRef, titleRef) = createRefs()
    spec.titleIcon?.let { icon ->
      IconBox(
        modifier = Modifier
          .size(24.dp)
          .constrainAs(titleIconRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
          },
        icon = icon
      )
    }
    Text(
      modifier = Modifier
        .constrainAs(titleRef) {
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
          // The let block returns Unit, which is never null, so the elvis branch runs only when
          // there is no title icon; the title then starts at the parent start.
          spec.titleIcon?.let { _ ->
            start.linkTo(titleIconRef.end)
          } ?: start.linkTo(parent.start, margin = 0.dp, goneMargin = 0.dp)
          // With start and end both linked, fillToConstraints gives the title whatever width is
          // left between the two icons, and a long title is ellipsized instead of pushing the
          // pick-to-light icon off the row.
          end.linkTo(pickToLightIconRef.start)
          width = Dimension.fillToConstraints
        }
        .padding(horizontal = 8.dp),
      text = spec.title,
      style = TextStyleSpec.BodyEmphasized,
      overflow = TextOverflow.Ellipsis,
    )
    // The state maps to a drawable resource id; a null id means no pick-to-light icon is composed
    // at all.
    spec.pickToLightIconState.drawable?.let {
      PickToLight(
        spec, it,
        modifier = Modifier
          .constrainAs(pickToLightIconRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = 0.dp, goneMargin = 0.dp)
          },
      )
    }
  }
}

@Composable
fun PickToLight(spec: ItemDetailsLocationSpec, icon: Int, modifier: Modifier = Modifier) {
  with(spec) {
    Box(
      modifier = modifier,
      contentAlignment = Alignment.TopStart
    ) {
      // The coachmark starts hidden on every entry into composition and is only opened by the
      // LaunchedEffect below.
      var showCoachMark by remember { mutableStateOf(false) }
      // Keyed on spec so Coachmark receives the same lambda across recompositions. Dismissing
      // hides the coachmark locally before notifying the spec's callback.
      val onDismiss = remember(spec) {
        { _: DismissSource ->
          showCoachMark = false
          onPickToLightCoachmarkDismissed.invoke()
        }
      }

      Coachmark(
        spec = CoachmarkSpec(
          expanded = showCoachMark,
          text = ResourceText(resource = R.string.pick_to_light_tooltip_text),
          position = CoachmarkPosition.AboveAnchor,
          onDismiss = onDismiss
        )
      ) {
        val resources = LocalResources.current
        val drawable = resources.getDrawable(icon, null)
        val painter = rememberDrawablePainter(drawable)

        val onClick = remember(pickToLightIconState, spec) {
          {
            // Taps are ignored while the icon is in the LOADING state, and onPickToLightClick is
            // optional, so a tap with no handler does nothing.
            if (pickToLightIconState != PickToLightIconState.LOADING) {
              onPickToLightClick?.invoke()
            }
          }
        }
        Image(
          painter = painter,
          contentDescription = null,
          modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick),
          contentScale = ContentScale.Fit
        )
        // Keyed on Unit, this runs once when the icon enters composition. It starts the animation
        // and copies showPickToLightCoachMark into local state, so later changes to that flag in
        // the spec do not reopen the coachmark until the icon leaves and re-enters composition.
        LaunchedEffect(Unit) {
          if (drawable is AnimationDrawable) {
            drawable.start()
          }
          showCoachMark = showPickToLightCoachMark
        }
      }
    }
  }
}


@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewItemDetailsLocationWithMapView() {
  PreviewThemeShopper {

  }
}
