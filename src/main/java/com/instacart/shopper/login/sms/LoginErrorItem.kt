/*
 * Shows a login error as one row of emphasized text in the detrimental system colour, 12 dp below
 * the item above it. loginView adds it only for an error that has no loginErrorMessage, which the
 * phone field would otherwise show.
 */
package com.instacart.shopper.login.sms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.errors.toTextSpec
import androidx.compose.foundation.layout.padding

internal class LoginErrorItem(
    private val e: Throwable
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DsRow(spec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                RowBuilder.Label(
                    label = e.toTextSpec().second,
                    textStyle = TextStyleSpec.BodyEmphasized,
                    textColor = ColorSpec.SystemDetrimentalRegular
                )
            )
        }.build(""), modifier = Modifier.padding(top = 12.dp))
    }
}
