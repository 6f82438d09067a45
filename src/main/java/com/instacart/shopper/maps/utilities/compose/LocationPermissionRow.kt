/*
 * Shows a tappable, detriment-styled service message with a chevron that asks the user to turn on
 * location, plus a preview of it inside the shopper preview theme.
 */
package com.instacart.shopper.maps.utilities.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.maps.utilities.R

@Composable
fun LocationPermissionRow(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The 12dp top and bottom padding is chained after the caller's modifier, so it is added on top
  // of whatever that modifier already sets.
  ServiceMessage(
    spec = ServiceMessageSpec(
      colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
      title = stringResource(R.string.map_turn_on_location_to_delivery),
      icon = ServiceMessageSpec.Icon.Chevron,
      onClick = onClick,
    ),
    modifier = modifier
      .padding(top = 12.dp, bottom = 12.dp)
  )
}

@Preview(name = "Permission Row")
@Composable
fun PreviewPermissionRow() {
  PreviewThemeShopper {
    // An empty click handler lets the row render with no action attached.
    LocationPermissionRow(
      onClick = {},
    )
  }
}
