/*
 * Screen states of shopper verification: loading, which can keep the state it replaced, then
 * medium selection, then code entry once a request id exists. Each state supplies a title string
 * resource and an optional button state.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.security.impl.R
import com.instacart.shopper.security.verification.data.Medium

sealed class VerificationState {

    abstract val title: Int

    abstract val buttonState: ButtonState?

    data class Loading(val previousState: VerificationState?): VerificationState() {
        // The no-argument form leaves previousState null.
        constructor(): this(null)

        // 0 is never a valid Android resource id, so Loading has no title to show.
        override val title: Int
            get() = 0

        override val buttonState: ButtonState?
            get() = null
    }

    data class MediumSelection(
        val shopper: ISDriver,
        val selectedMedium: Medium,
        override val buttonState: ButtonState,
        val errorMessage: String?
    ): VerificationState() {

        override val title: Int
            get() = R.string.verifyShopper_mediumSelect_title
    }

    data class CodeEntry(
        val shopper: ISDriver,
        val selectedMedium: Medium,
        val requestId: String,
        val codeInput: String,
        val errorMessage: String?
    ): VerificationState() {

        /**
         * Starts code entry with an empty code and no error message.
         */
        constructor(driver: ISDriver, medium: Medium, requestId: String):
                this(driver, medium, requestId, "", null)

        override val title: Int
            get() =  R.string.verifyShopper_codeSent_enterCode

        /**
         * Code entry has no button state, while MediumSelection must always supply one.
         */
        override val buttonState: ButtonState?
            get() = null
    }
}
