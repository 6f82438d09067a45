/*
 * Draws a right-aligned, lazily built column of small bordered chips, one per entry in the spec's
 * list, each showing that entry's icon followed by its text. The spec is the only input, and each
 * row reads its entry by index from the same list whose size sets the item count. The preview
 * passes an empty list, so only the column's vertical content padding is laid out.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
internal fun ScanCharacteristics(spec: ScanCharacteristicsSpec, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 5.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The content type lambda returns the row's own index, so each row is given a distinct
        // type.
        items(
            count = spec.characteristics.size,
            contentType = { it },
        ) { index ->
            val characteristic = spec.characteristics[index]
            // Modifier order matters here: clip and border are applied before the background, so
            // the clip rounds the rectangular fill, and the trailing padding puts the 6dp by 4dp
            // space inside the border; the leading 5dp padding plus the column's 5dp content
            // padding leaves 10dp between chips and at each end.
            Row(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .wrapContentSize()
                    .clip(
                        shape = RoundedCornerShape(
                            4.dp,
                        ),
                    )
                    .border(
                        width = 1.dp,
                        color = ColorSpec.SystemGrayscale30.value(),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .background(
                        color = ColorSpec.SystemGrayscale00.value(),
                        shape = RectangleShape,
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // The entry's text doubles as the icon's content description, so the icon is
                // announced with the same words as the visible label.
                Icon(
                    icon = characteristic.icon,
                    contentDescription = characteristic.text,
                    size = IconSize.Small,
                )

                // The 4dp start padding is the only gap between the icon and the text.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .wrapContentWidth(),
                    text = characteristic.text,
                    style = TextStyleSpec.BodyEmphasized.copy(color = ColorSpec.SystemGrayscale60),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
internal fun ScanCharacteristicsPreview() {
    PreviewThemeShopper {
        ScanCharacteristics(spec = ScanCharacteristicsSpec(characteristics = emptyList()))
    }
}
