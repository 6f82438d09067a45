/*
 * Describes a parcelable date-input screen: string resources for its toolbar title, input hint and
 * call-to-action, and a validate check that maps raw input text to a Result holding validity and
 * an optional error message resource.
 */
package com.instacart.shopper.ids.shopper.date.input

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

interface DateInputConfig : Parcelable {
    @get:StringRes
    val toolbarTitleRes: Int

    @get:StringRes
    val inputHintRes: Int

    @get:StringRes
    val ctaTitleRes: Int

    fun validate(input: String): Result

    @Parcelize
    data class Result(@StringRes val errorMessage: Int?, val isValid: Boolean) : Parcelable
}
