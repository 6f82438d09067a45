/*
 * Screen state holding the resource ids for title, hint and button text, plus the edited date,
 * submit flag and optional error, which are empty by default.
 */
package com.instacart.shopper.ids.shopper.input

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue

data class DateInputState(
    val toolbarTitleRes: Int,
    val inputHintRes: Int,
    val ctaTitleRes: Int,
    val date: TextFieldValue = TextFieldValue(),
    val isSubmitEnabled: Boolean = false,
    @StringRes val errorMessage: Int? = null,
)
