/*
 * Supplies the edit-profile screen with what is specific to the email field: labels from
 * resources, the driver's current email, validation of new input, and a one-key patch map for the
 * update.
 */
package com.instacart.shopper.profile

import android.content.res.Resources
import android.text.InputType
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.profile.impl.R

class EmailFieldStrategy(val res: Resources) : ProfileFieldStrategy {
    override val screenTitle: String = res.getString(R.string.editProfile_titleEmail)
    override val currentLabel: String = res.getString(R.string.editProfile_currentEmail)
    override val newField: String = res.getString(R.string.editProfile_newEmail)

    override fun fieldValue(driver: ISDriver): String = driver.email
    override val inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    /**
     * Returns a message to show the user, or null when the input is accepted. Blank input is
     * checked first, so whitespace-only text gets the empty-email message. The equality check is
     * exact, so the input must match the stored email character for character to be rejected as
     * unchanged.
     */
    override fun validateInput(driver: ISDriver, value: String): String? {
        return when {
            value.isBlank() -> res.getString(R.string.editProfile_error_emptyEmail)
            value.toString() == driver.email -> res.getString(R.string.editProfile_error_sameEmail)
            else -> null
        }
    }

    override fun patchField(value: String): Map<String, String> = mapOf("email" to value)
}
