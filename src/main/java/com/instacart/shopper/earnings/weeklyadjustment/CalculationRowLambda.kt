/*
 * Draws one calculation as a padded column: an emphasized title, then an optional subtitle, body
 * and footer, each shown only when non-null, with fixed 24 dp gaps between groups.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.earnings.endpoint.models.Calculation

internal val CalculationRowLambda: @Composable (Calculation) -> Unit = { calculation ->
    Column(
        modifier = Modifier.padding(all = 16.dp)
    ) {
        Text(
            text = calculation.title,
            style = TextStyleSpec.BodyEmphasized
        )
        // The subtitle uses the same emphasized style as the title.
        calculation.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                style = TextStyleSpec.BodyEmphasized
            )
        }
        // This gap is always drawn, even when body and footer are both null.
        Spacer(modifier = Modifier.size(24.dp))
        calculation.body?.let { body ->
            Text(
                text = body,
                style = TextStyleSpec.BodyRegular
            )
            // This second gap sits inside the body block, so with no body the footer follows the
            // first gap directly.
            Spacer(modifier = Modifier.size(24.dp))
        }
        calculation.footer?.let { footer ->
            Text(
                text = footer,
                style = TextStyleSpec.BodyEmphasized
            )
        }
    }
}
