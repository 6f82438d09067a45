/*
 * Defines the delivery scan bottom sheet as a ShopperBottomSheetDelegate. It opens collapsed at
 * half the screen height and can expand to full height. The draggable header shows a drag handle
 * and a title row, and gains a shadow once the sheet content is scrolled. The body stacks a
 * progress indicator, warehouse bag items, one item per image badge, a divider, a clickable row
 * that calls cantScanClick, and trailing space. The back layer peeks by the status bar's height.
 */
package com.instacart.shopper.delivery.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.delivering.util.WarehouseBagItems
import com.instacart.shopper.delivering.util.WarehouseBagItemSpec
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.bottom.sheet.DragHandle
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetValue
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.progressindicator.AnimatedProgressIndicator
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * Because this is a data class, equality compares every constructor field, including the
 * cantScanClick lambda, which is compared by reference.
 */
internal data class DeliveryScanSheet(
  private val sheetTitle: SheetTitle,
  private val progressIndicatorSpec: ProgressIndicatorSpec,
  private val warehouseBagItemSpec: WarehouseBagItemSpec,
  private val imageBadges: List<FulfillmentItemSpec>,
  private val cantScanClick: () -> Unit
) : ShopperBottomSheetDelegate {

  /**
   * Starting collapsed means the sheet first appears at peekHeight rather than expanded.
   */
  override val initialState = ShopperBottomSheetValue.Collapsed

  override val isFullScreenHeight: Boolean
    get() = true

  /**
   * Half the current screen height in dp, for example 800 becomes 400.dp. It is read during
   * composition, so it follows configuration changes.
   */
  override val peekHeight: Dp
    @Composable
    get() = (LocalConfiguration.current.screenHeightDp.toFloat() / 2).dp

  /**
   * A constant string, so every instance of this sheet reports the same key whatever its fields
   * hold.
   */
  override val key: Any
    get() = "Delivery scan sheet"

  /**
   * Emits nothing; the title is drawn by SheetDraggableHeader instead.
   */
  @Composable
  override fun ColumnScope.Header(
    showSheet: () -> Unit,
    hideSheet: () -> Unit
  ) {
    // no-op
  }

  @Composable
  override fun ColumnScope.Content(
    showSheet: () -> Unit,
    hideSheet: () -> Unit,
    bottomSheetState: ShopperBottomSheetState
  ) {
    // The minimum height keeps the indicator at least 50dp tall even when its own content is
    // smaller.
    AnimatedProgressIndicator(
      progressIndicatorSpec,
      Modifier.fillMaxWidth().heightIn(min = 50.dp)
    )
    WarehouseBagItems(warehouseBagItemSpec)
    // Renders one FulfillmentItem per badge in list order, and nothing when the list is empty.
    imageBadges.forEach {
      FulfillmentItem(it)
    }
    SectionDivider()
    // The four text styles are passed by position, so their order decides which role of the row
    // each style applies to.
    val builder = RowBuilder(
      TextStyleSpec.BodyRegular,
      TextStyleSpec.BodyEmphasized,
      TextStyleSpec.BodyRegular,
      ActionLabelStyle,
    )
    // The leading slot holds a brand-colored label, and tapping it invokes cantScanClick.
    builder.leading(
      builder.label(
        ResourceText(R.string.ds_cant_scan_barcode),
        color = ColorSpec.BrandPrimaryRegular,
      ),
      DsRowSpec.LeadingOption.Clickable(cantScanClick),
    )
    DsRow(builder.build(""))
    // Leaves 70dp of empty space below the last row at the bottom of the content.
    Spacer(modifier = Modifier.height(70.dp))
  }

  @Composable
  override fun ColumnScope.SheetDraggableHeader(
    sheetScrollState: ScrollState
  ) {
    // derivedStateOf makes the header recompose only when the scrolled or not-scrolled flag flips,
    // not on every scroll pixel.
    val displayShadow by remember {
      derivedStateOf { sheetScrollState.value != 0 }
    }
    // When scrolled, the header gets an elevated shadow and an opaque surface background, so
    // scrolled content doesn't show through it. At the top, it gets no decoration.
    Column(
      modifier = if (displayShadow) {
        Modifier
          .shadow(elevation = ElevationHigh)
          .background(surfaceColor(), RectangleShape)
      } else {
        Modifier
      },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      DragHandle()
      Title(spec = sheetTitle)
    }
  }

  @Composable
  private fun Title(
    spec: SheetTitle
  ) {
    Row(
      modifier = Modifier.padding(
        start = Keyline,
        end = Keyline,
        bottom = 4.dp,
      ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // weight(1f) makes the title take all remaining width, which pushes the icon to the row's
      // end.
      Text(
        text = spec.title,
        modifier = Modifier
          .padding(end = 4.dp)
          .weight(1f),
        style = TextStyleSpec.Headline,
        color = ColorSpec.SystemGrayscale80.value()
      )
      // The icon has no content description, and tapping it runs the title spec's onClick.
      Icon(
        spec.icons,
        null,
        modifier = Modifier.clickable(onClick = spec.onClick)
      )
    }
  }

  @Composable
  override fun backLayerPeekHeight(): Dp {
    // Returns the top status bar inset, so the back layer peeks exactly the height of the status
    // bar.
    return WindowInsets
      .statusBars
      .asPaddingValues()
      .calculateTopPadding()
  }
}
