/*
 * Immutable state rendered by the forgot-password scaffold; its defaults describe an idle,
 * untouched form with no alert.
 */
package com.instacart.shopper.forgot.password

import com.instacart.design.compose.organisms.specs.AlertSpec

data class ForgotPasswordState(
   val loading: Boolean = false,
   val isEmailValid: Boolean = false,
   val hasEmailBeenTyped: Boolean = false,
   val errorMessage: String? = null,
   val alertSpec: AlertSpec? = null
)
