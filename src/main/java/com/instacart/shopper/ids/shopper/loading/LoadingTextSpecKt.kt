/*
 * Draws a column of placeholder bars that stand in for text while content loads. Each
 * LoadingTextSpec becomes one empty Text that takes its width fraction, style and color from the
 * spec. The loadingText modifier renders that Text as a placeholder. A preview shows the default
 * two-line layout in the shopper theme.
 */
@file:JvmName("LoadingTextSpecKt")

package com.instacart.shopper.ids.shopper.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * The default is a title-sized line at two thirds width above a body line at one third width.
 */
@Composable
fun LoadingText(
    modifier: Modifier = Modifier,
    textList: List<LoadingTextSpec> = listOf(
        LoadingTextSpec(
            widthWeight = 0.66f,
            textStyleSpec = TextStyleSpec.Title,
            colorSpec = ColorSpec.SystemGrayscale80
        ),
        LoadingTextSpec(
            widthWeight = 0.33f,
            textStyleSpec = TextStyleSpec.BodyEmphasized,
            colorSpec = ColorSpec.SystemGrayscale60
        )
    )
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Lines stack from the top in list order, and an empty list leaves the column without
        // children.
        textList.forEach {
            // Width is a fraction of the column, so 0.66 on a 300 dp column gives about 198 dp,
            // plus 6 dp padding above and below.
            Text(
                text = "".toTextSpec(),
                modifier = Modifier
                    .fillMaxWidth(it.widthWeight)
                    .padding(vertical = 6.dp)
                    .loadingText(true),
                style = it.textStyleSpec,
                color = it.colorSpec.value()
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewThemeShopper {
        LoadingText(modifier = Modifier.padding(Keyline))
    }
}
