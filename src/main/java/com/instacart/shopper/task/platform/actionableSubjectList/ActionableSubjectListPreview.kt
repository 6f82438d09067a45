/*
 * Lays out a fixed sample column of the list's row composables using hard-coded text, colors and
 * image strings. A group title row with gray trailing text ("1 display") comes first. Two
 * navigation rows follow: one shows a leading image attribute and two text lines, and the other
 * shows a long title, a green "Found" pill and five image attributes. No events are wired, so none
 * of these rows passes an onClick.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal object ActionableSubjectListPreview {

    /**
     * As an operator invoke, this lets callers render the preview by writing
     * ActionableSubjectListPreview() inside a composition.
     */
    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        // Children stack top to bottom in the order declared and align to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GroupTitleRow(
                title = "Entrance/exit area".toTextSpec(),
                trailingText = AttributedTextSpec(
                    AttributedText(
                        "1 display".toTextSpec(),
                        ColorSpec.SystemGrayscale60,
                        TextStyleSpec.BodyRegular,
                    )
                )
            )
            // This row sets a leading attribute and both text lines but no pill, images or
            // onClick.
            NavigationRow(
                title = "Title".toTextSpec(),
                leadingAttribute = Attribute(imageUrl = "imageUrl"),
                text1 = "Text1".toTextSpec(),
                text2 = "Text2".toTextSpec()
            )
            // Unlike the row above, this row sets a pill and an image list but no leading
            // attribute or text lines.
            NavigationRow(
                title = "This title is a very long title, what's going on?!".toTextSpec(),
                pill = Pill(
                    text = AttributedTextSpec(
                        AttributedText(
                            "Found".toTextSpec(),
                            ColorSpec.SystemSuccessDark,
                            ShopperOnlyLabelEmphasized,
                        )
                    ),
                    backgroundColor = ColorSpec.SystemSuccessLight,
                ),
                images = listOf(
                    Attribute(imageUrl = "imageUrl1"),
                    Attribute(imageUrl = "imageUrl2"),
                    Attribute(imageUrl = "imageUrl3"),
                    Attribute(imageUrl = "imageUrl4"),
                    Attribute(imageUrl = "imageUrl5"),
                )
            )
        }
    }

}
