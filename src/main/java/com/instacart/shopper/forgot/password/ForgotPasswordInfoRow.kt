/*
 * Draws one design-system row as an item of a lazy list, using the text_enter_email_to_reset
 * string as its leading text.
 */
package com.instacart.shopper.forgot.password

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.forgot.password.impl.R

@Composable
fun LazyItemScope.ForgotPasswordInfoRow(){
    // Two text styles are given, emphasized then regular, but only leading text is set on this
    // builder.
    val rowSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        .apply {
            leading(stringResource(R.string.text_enter_email_to_reset))
        }
        .build("")
    DsRow(
        spec = rowSpec
    )
}
