/*
 * Shows a label with an optional value stacked beneath it. The two are 24 dp apart (8 dp × 3),
 * with horizontal keyline padding and 12 dp of padding below.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal val PairRowLambda: @Composable (Pair<String, String?>) -> Unit = { pair ->
    val (left, right) = pair
    Column(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .padding(horizontal = Keyline),
        verticalArrangement = Arrangement.spacedBy(8.dp * 3)
    ) {
        Text(text = left, style = TextStyleSpec.BodyRegular)
        // When the value is null, only the label is drawn and no spacing is added after it.
        right?.let {
            // Bold weight is applied on top of the emphasized style.
            Text(
                text = right,
                style = TextStyleSpec.BodyEmphasized,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
