/*
 * Phone version of the field strategy: it gives labels from resources, reads the driver's phone,
 * validates new input and builds a patch map keyed by phone.
 */
package com.instacart.shopper.profile

import android.content.res.Resources
import android.text.InputType
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.profile.impl.R

class PhoneFieldStrategy(val res: Resources) : ProfileFieldStrategy {
    override val screenTitle: String = res.getString(R.string.editProfile_titlePhone)
    override val currentLabel: String = res.getString(R.string.editProfile_currentPhone)
    override val newField: String = res.getString(R.string.editProfile_newPhone)

    /**
     * A null phone is shown as an empty string.
     */
    override fun fieldValue(driver: ISDriver): String = driver.phone ?: ""
    override val inputType = InputType.TYPE_CLASS_PHONE

    /**
     * Blank input is rejected first. Non-blank input equal to the stored phone gets the same-phone
     * message. When the stored phone is null, that equality never holds, so any non-blank input
     * passes.
     */
    override fun validateInput(driver: ISDriver, value: String): String? {
        return when {
            value.isBlank() -> res.getString(R.string.editProfile_error_emptyPhone)
            value.toString() == driver.phone -> res.getString(R.string.editProfile_error_samePhone)
            else -> null
        }
    }

    override fun patchField(value: String): Map<String, String> = mapOf("phone" to value)
}
