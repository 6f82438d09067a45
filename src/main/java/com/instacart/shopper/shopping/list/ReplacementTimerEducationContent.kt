/*
 * Draws an education banner as a lazy-list item: a full-width card with rounded corners and a
 * light brand background. It holds the model's title in emphasized text above its subtitle in
 * regular text, both in the same dark brand color.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal class ReplacementTimerEducationContent(
    private val model: ShoppingListItemModel.ReplacementTimerEducationBanner
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .clip(RoundedCornerShape(15.dp))
                .background(ColorSpec.BrandTertiaryLight.value(), RectangleShape)
                .padding(start = Keyline, end = Keyline, top = 8.dp, bottom = Keyline)
                .fillMaxWidth()
        ) {
            Text(
                text = model.title,
                color = ColorSpec.BrandSecondaryDark.value(),
                style = TextStyleSpec.BodyEmphasized
            )
            Text(
                text = model.subtitle,
                color = ColorSpec.BrandSecondaryDark.value(),
                style = TextStyleSpec.BodyRegular
            )
        }
    }
}
