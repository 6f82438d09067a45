/*
 * One-shot effects the password login view model emits: advance, create account, forgot password
 * or in-app support.
 */
package com.instacart.shopper.login.password

import com.instacart.shopper.mvi.MviEffect

sealed class PasswordLoginEffect : MviEffect() {
    class NavigateToNextScreen : PasswordLoginEffect()
    class NavigateToCreateAccount : PasswordLoginEffect()
    class ShowForgetPassword : PasswordLoginEffect()
    class DisplayInAppSupport : PasswordLoginEffect()
}
