/*
 * Lays out a batch acceptance sheet above a full-screen scrim. An outer column sits at the bottom
 * of the box and is shifted by a caller-supplied offset. It holds a fixed top spacer and an inner
 * column whose height in the window is reported through a callback. The inner column stacks an
 * optional toll slot above the main sheet content, which is wrapped in an eyebrow header built by
 * Render from an optional config. The scrim fades in and out, and an optional alert is composed
 * after the box rather than inside it.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.scrimColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.batch.acceptance.sheet.Configuration
import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.batch.acceptance.sheet.Toll
import com.instacart.shopper.ids.compose.eyebrow.Eyebrow
import com.instacart.shopper.ids.compose.eyebrow.EyebrowSpecImpl
import com.instacart.shopper.ids.compose.eyebrow.LeadingImageDecorationSpec
import com.instacart.shopper.ids.compose.eyebrow.LeadingImageSize
import com.instacart.shopper.ids.compose.eyebrow.LeadingImageSpace
import com.instacart.shopper.ids.compose.eyebrow.TrailingCloseIconSize
import com.instacart.shopper.ids.compose.eyebrow.TrailingIconDecorationSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Height of the spacer above the measured column; this space is not counted in the height passed
 * to onHeightChanged.
 */
val SheetTopPadding: Dp = 16.dp

@Composable
fun BatchAcceptanceSheetContent(
  configuration: Configuration,
  onHeightChanged: (Int) -> Unit,
  modifier: Modifier = Modifier,
  sheetOffset: IntOffset = IntOffset.Zero,
  tollSlotFactory: (Toll) -> ContentSlot = ::TollSlotImpl
) {
  Box(
    modifier = modifier
      .fillMaxSize(),
    contentAlignment = Alignment.TopStart
  ) {
    // Composed first in the Box, so the scrim is drawn beneath the sheet column.
    Scrim(configuration.withScrim)

    Column(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .offset {
          // The lambda form applies the shift at placement time, after the column has been aligned
          // to the bottom of the box.
          sheetOffset
        },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Spacer(
        modifier = Modifier
          .height(SheetTopPadding)
      )
      Column(
        modifier = Modifier
          .onGloballyPositioned { coordinates: LayoutCoordinates ->
            val bounds = coordinates.boundsInWindow()
            // Height comes from the window bounds as a float span truncated to Int, so top 400.0
            // and bottom 1200.6 report 800. The callback runs on each global position change and
            // may repeat the same value.
            onHeightChanged((bounds.bottom - bounds.top).toInt())
          },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // A null toll adds no slot; otherwise the factory turns the toll into the slot that
        // ContentBox renders.
        configuration.toll?.let(tollSlotFactory)?.let { ContentBox(it) }
        Render(config = configuration.eyebrow) {
          MainSheetContent(config = configuration)
        }
      }
    }
  }
  // Composed outside the Box, so the alert is not covered by the scrim and does not move with
  // sheetOffset.
  configuration.alertSpec?.let { alertSpec ->
    Alert(alertSpec)
  }
}

/**
 * Always composes Eyebrow so the content is shown in both cases; a null config yields a spec with
 * isVisible false, an empty title and no decorations.
 */
@Composable
fun Render(
  config: EyebrowConfig?,
  content: @Composable () -> Unit
) {
  Eyebrow(
    spec = if (config != null) {
      EyebrowSpecImpl(
        leadingDecoration = config.iconUrl?.let { url ->
          LeadingImageDecorationSpec(
            image = NetworkImage(
              url,
              null,
              placeholderSpec = ItemPlaceholderSpec(),
              errorSpec = ItemPlaceholderSpec()
            ),
            leftMargin = LeadingImageSpace,
            iconSize = LeadingImageSize
          )
        },
        trailingDecoration = TrailingIconDecorationSpec(
          icon = Icons.Close,
          onClick = config.onCloseClick,
          tintColor = ColorSpec.SystemGrayscale80,
          trailingIconSize = TrailingCloseIconSize
        ),
        title = config.title,
        titleStyleSpec = TextStyleSpec.AccentEmphasized.copy(
          color = ColorSpec.SystemGrayscale80
        ),
        subtitle = config.description,
        subtitleStyleSpec = TextStyleSpec.AccentRegular.copy(
          color = ColorSpec.SystemGrayscale80
        ),
        isVisible = true,
        backgroundColor = config.backgroundColor
      )
    } else {
      EyebrowSpecImpl(
        leadingDecoration = null,
        trailingDecoration = null,
        title = "".toTextSpec(),
        titleStyleSpec = TextStyleSpec.BodyEmphasized.copy(
          color = ColorSpec.SystemGrayscale80
        ),
        subtitle = null,
        subtitleStyleSpec = TextStyleSpec.BodyRegular.copy(
          color = ColorSpec.SystemGrayscale80
        ),
        isVisible = false,
        backgroundColor = null
      )
    },
    modifier = Modifier
      .fillMaxWidth(1f),
    content = content
  )
}

@Composable
fun Scrim(visible: Boolean) {
  // Alpha animates toward 1 or 0 with a default tween, so a hidden scrim stays composed and draws
  // at alpha 0.
  val alpha by animateFloatAsState(
    targetValue = if (visible) 1f else 0f,
    animationSpec = tween(),
    label = "batch acceptance sheet scrim alpha"
  )
  // Resolved during composition and captured by onDraw, which cannot read composition values
  // itself.
  val color = scrimColor()

  Canvas(
    modifier = Modifier
      .fillMaxSize()
      .then(
        if (visible) {
          // Only while visible does the scrim carry a pointer input handler; its block is empty
          // and the Unit key keeps it from restarting.
          Modifier.pointerInput(Unit) { }
        } else {
          Modifier
        }
      ),
    onDraw = {
      drawRect(
        color = color,
        alpha = alpha
      )
    }
  )
}
