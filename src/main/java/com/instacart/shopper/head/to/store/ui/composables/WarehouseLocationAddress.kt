/*
 * Shows a warehouse name and address in a DsRow with a trailing icon; tapping the icon passes the
 * caller's onClick a ClipboardConfigResolved built from the address's onClick text, label and
 * toast config.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.head.to.store.models.ClipboardConfigResolved
import com.instacart.shopper.head.to.store.models.WarehouseLocationAddress

@Composable
internal fun WarehouseLocationAddress(
  address: WarehouseLocationAddress,
  onClick: (ClipboardConfigResolved) -> Unit,
  modifier: Modifier = Modifier
) {
  val spec = RowBuilder(
    TextStyleSpec.BodyEmphasized,
    TextStyleSpec.BodyRegular,
    TextStyleSpec.BodyRegular
  ).apply {
    leading(
      address.name,
      address.address,
      null
    )
    // The config is built again on each recomposition, with text and label resolved to plain
    // strings.
    val clipboardConfig = ClipboardConfigResolved(
      address.onClick.text.stringValue(),
      address.onClick.label.stringValue(),
      address.onClick.toastConfig
    )
    // The click lambda is remembered with onClick and clipboardConfig as keys, so it is created
    // again whenever either key changes; for the config, its equals decides this.
    trailing(
      trailingOption = DsRowSpec.TrailingOption.Icon(
        icon = address.trailingIcon,
        onClick = remember(onClick, clipboardConfig) { { onClick(clipboardConfig) } }
      )
    )
  }.build("")

  DsRow(
    spec = spec,
    modifier = modifier
  )
}
