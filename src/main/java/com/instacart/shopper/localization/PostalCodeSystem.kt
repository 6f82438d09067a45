package com.instacart.shopper.localization

import android.text.InputType
import androidx.annotation.StringRes

/**
 * name:
 *  - string resource for the field label
 * inputType:
 *  - input type for the field
 */
sealed class PostalCodeSystem(@StringRes val name: Int, val inputType: Int){
    /**
     * ZIP codes are digits, so they get a numeric keyboard; the other two contain letters and ask
     * for capitals.
     */
    object ZipCode : PostalCodeSystem(R.string.zip_code, InputType.TYPE_CLASS_NUMBER)
    object PostCode : PostalCodeSystem(R.string.postal_code, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
    object PostalCode : PostalCodeSystem(R.string.postal_code, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
}
