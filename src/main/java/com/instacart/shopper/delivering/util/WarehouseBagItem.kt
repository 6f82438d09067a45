/*
 * Renders one warehouse row from a WarehouseBagItemSpec: a bold first line, an optional lighter
 * second line, and the retailer logo avatar at the trailing edge. Both text lines are TextSpec
 * values, so their strings are resolved during composition.
 */
package com.instacart.shopper.delivering.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.images.RetailerAvatar
import com.instacart.design.compose.atoms.images.RetailerAvatarSize
import com.instacart.design.compose.atoms.images.spec.RetailerAvatarSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun WarehouseBagItems(spec: WarehouseBagItemSpec) {
    // The row has Keyline padding horizontally and 12dp vertically. Centering vertically keeps the
    // avatar aligned whether one or two text lines are shown.
    Row(
        modifier = Modifier
            .padding(Keyline, 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the avatar leaves, which pushes the
        // avatar to the end of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {

            Text(
                text = spec.line1,
                modifier = Modifier,
                style = TextStyleSpec.Subtitle,
                color = ColorSpec.SystemGrayscale80.value(),
                fontWeight = FontWeight.Bold,
            )

            // WarehouseBagItemLine2 returns an empty string when there are no items, and this
            // check uses that to leave the second line out entirely.
            if (spec.line2.stringValue().isNotEmptyNorNull()) {
                Text(
                    text = spec.line2,
                    modifier = Modifier,
                    style = TextStyleSpec.BodyRegular,
                    color = ColorSpec.SystemGrayscale60.value(),
                    fontWeight = FontWeight.Normal,
                )
            }
        }

        // warehouseLogo is nullable and is passed straight to NetworkImage together with a store
        // placeholder spec.
        RetailerAvatar(
            spec = RetailerAvatarSpec(
                logo = NetworkImage(
                    url = spec.warehouseLogo,
                    null,
                    placeholderSpec = StorePlaceholderSpec()
                )
            ),
            size = RetailerAvatarSize.Large,
            modifier = Modifier
        )
    }
}
