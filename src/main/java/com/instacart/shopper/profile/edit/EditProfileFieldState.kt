/*
 * The screen is either loading or showing a field entry with the loaded shopper, token, draft
 * input, button state and optional error.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.data.driver.ISDriver

sealed class EditProfileFieldState {
    object Loading : EditProfileFieldState()
    data class FieldEntry(
        val shopper: ISDriver,
        val accessToken: String,
        val userInput: String,
        override val buttonState: ButtonState,
        val errorMessage: String?,
    ) : EditProfileFieldState()

    /**
     * Null on every state except FieldEntry, so callers can read it without a type check.
     */
    open val buttonState: ButtonState?
        get() = null
}
