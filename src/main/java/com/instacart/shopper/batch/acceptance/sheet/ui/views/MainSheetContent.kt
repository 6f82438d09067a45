/*
 * Builds the batch acceptance bottom-sheet card from one Configuration. MainSheetContent stacks a
 * scrollable Body above the optional primary and secondary buttons, then reserves space for the
 * navigation bar. Body draws the title, subtitle, description and work description through the
 * shared Render extension, with horizontal rows for tags and image badges in between. AcceptButton
 * shows a countdown button for timer configs and a plain primary button otherwise, and both ignore
 * taps while loading.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.batch.acceptance.sheet.Configuration
import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.acceptance.sheet.PrimaryActionConfig
import com.instacart.shopper.batch.acceptance.sheet.SecondaryActionConfig
import com.instacart.shopper.core.utils.func.orNoOp
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.ids.shopper.order.ImageBadge
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Only the top corners are rounded, so the bottom edge of the card stays square.
 */
val SheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

@Composable
fun MainSheetContent(config: Configuration, modifier: Modifier = Modifier) {
  Card(modifier = modifier, shape = SheetShape) {
    Column(
      modifier = Modifier.fillMaxWidth(),
    ) {
      // Scrollable body takes the remaining height without forcing the buttons off-screen
      Body(config, Modifier.weight(1f, fill = false))
      Spacer(Modifier.size(34.dp))

      // Each action button is drawn only when its config is non-null; with both null, the body is
      // followed only by the two spacers.
      config.primaryAction?.let { primaryAction ->
        AcceptButton(primaryAction, Modifier.padding(bottom = 12.dp))
      }

      config.secondaryAction?.let { secondaryAction ->
        SecondaryButton(config = secondaryAction, modifier = Modifier.padding(bottom = 12.dp))
      }

      // navigationBarsPadding adds the system bar inset on top of the fixed 30dp height, so the
      // total gap is the inset plus 30dp.
      Spacer(Modifier.navigationBarsPadding().height(30.dp))
    }
  }
}

@Composable
private fun Body(configuration: Configuration, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The 12dp top spacer appears only if at least one of the three text fields is set, so a sheet
    // without them starts directly with tags or badges.
    configuration.takeIf {
      it.title != null || it.subtitle != null || it.description != null
    }?.run { Spacer(Modifier.height(12.dp)) }

    configuration.title?.let { it.Render(configuration.textAlign) }
    configuration.subtitle?.let { it.Render(configuration.textAlign) }
    configuration.description?.let { it.Render(configuration.textAlign) }

    // An empty tag list is treated like null, so neither the row nor its 16dp top padding is
    // drawn.
    configuration.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
      LazyRow(
        Modifier.padding(top = 16.dp),
        contentPadding = PaddingValues(horizontal = Keyline),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        items(tags) { BatchTag(it) }
      }
    }

    (configuration.orderItems as? OrderItemsConfig.ImageBadges)?.let { orderItems ->
      val listState = remember(orderItems) { LazyListState(0, 0) }
      LazyRow(
        Modifier.padding(top = 16.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = Keyline),
      ) {
        items((configuration.orderItems as OrderItemsConfig.ImageBadges).specs) { ImageBadge(it) }
      }
    }

    // The work description gets a 16dp top gap instead of the default 4dp, which sets it apart
    // from the rows above it.
    configuration.workDescription?.let { it.Render(configuration.textAlign, 16.dp) }
  }
}

@Composable
fun RichTextSpec.Render(textAlign: TextAlign, topPadding: Dp = 4.dp) {
  Text(
    this,
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = topPadding)
      .padding(horizontal = Keyline),
    textAlign = textAlign,
  )
}

@Composable
private fun AcceptButton(config: PrimaryActionConfig, modifier: Modifier = Modifier) {
  val finalModifier = modifier.fillMaxWidth()

  // A timer config turns remainingSeconds into a Duration, so 45 becomes 45 seconds. The countdown
  // runs END_TO_START only when the button is enabled and not loading, and it shows NONE
  // otherwise.
  if (config is PrimaryActionConfig.TimerButton) {
    CountdownButton(
      spec = CountdownButtonSpec(
        text = config.text,
        duration = config.countdown.remainingSeconds.toDuration(DurationUnit.SECONDS),
        direction = if (config.isEnabled && !config.isLoading) Direction.END_TO_START else Direction.NONE,
        isLoading = config.isLoading,
        isClickEnabled = config.isEnabled && !config.isLoading,
        onClick = config.onClick,
      ),
      modifier = finalModifier.padding(horizontal = Keyline),
    )
  } else {
    Button(
      spec = ButtonSpec(
        type = ButtonType.Primary,
        text = config.text,
        onClick = config.onClick.takeIf { !config.isLoading }.orNoOp(),
        loading = config.isLoading,
        enabled = config.isEnabled,
      ),
      modifier = finalModifier,
    )
  }
}

@Composable
private fun SecondaryButton(config: SecondaryActionConfig, modifier: Modifier = Modifier) {
  // The secondary button has no enabled or loading flag here, so its click handler is always
  // passed through.
  Button(
    spec = ButtonSpec(
      type = ButtonType.Secondary,
      text = config.text,
      onClick = config.onClick,
    ),
    modifier = modifier.fillMaxWidth(),
  )
}
