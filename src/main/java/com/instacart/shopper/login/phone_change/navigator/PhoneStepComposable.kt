/*
 * Chooses which screen of the phone-change flow to draw from the current flow state, and hands
 * that screen the same event callback so that user actions travel back up to whoever owns the
 * state. The composable keeps no state of its own, so a new state value passed in recomposes it
 * and switches the screen.
 */
package com.instacart.shopper.login.phone_change.navigator

import androidx.compose.runtime.Composable
import com.instacart.shopper.login.phone_change.ChangePhoneFormState
import com.instacart.shopper.login.phone_change.ErrorScreen
import com.instacart.shopper.login.phone_change.IdentityVerificationConsentScreen
import com.instacart.shopper.login.phone_change.IdentityVerificationState
import com.instacart.shopper.login.phone_change.ManualHelpScreen
import com.instacart.shopper.login.phone_change.ManualHelpState
import com.instacart.shopper.login.phone_change.NewPhoneVerificationScreen
import com.instacart.shopper.login.phone_change.NewPhoneVerificationState
import com.instacart.shopper.login.phone_change.PhoneChangeFlowEvent
import com.instacart.shopper.login.phone_change.PhoneChangeFlowState
import com.instacart.shopper.login.phone_change.RedirectToLoginScreen
import com.instacart.shopper.login.phone_change.RedirectToLoginState
import com.instacart.shopper.login.phone_change.SmsCodeVerificationScreen
import com.instacart.shopper.login.phone_change.SmsCodeVerificationState
import com.instacart.shopper.login.phone_change.phone_form.FormScreen
import com.instacart.shopper.login.phone_change.phone_form.LoadingScreen

@Composable
fun PhoneStepComposable(
    state: PhoneChangeFlowState,
    eventConsumer: (PhoneChangeFlowEvent) -> Unit
) {
    // Branches are tested from top to bottom, and the first type match wins. The error screen gets
    // only the callback, not the state. Of the IdentityVerificationState types, only
    // GarsavexVerificationState has a screen here. Any other state, including other subtypes,
    // falls to else and draws nothing.
    when (state) {
        is ChangePhoneFormState ->  FormScreen(state = state, onEvent = eventConsumer)
        is ManualHelpState -> ManualHelpScreen(state = state, eventConsumer = eventConsumer)
        is NewPhoneVerificationState ->  NewPhoneVerificationScreen(state = state, eventConsumer = eventConsumer)
        is PhoneChangeFlowState.Loading -> LoadingScreen()
        is PhoneChangeFlowState.Error -> ErrorScreen(eventConsumer = eventConsumer)
        is RedirectToLoginState -> RedirectToLoginScreen(state = state, eventConsumer = eventConsumer)
        is IdentityVerificationState.GarsavexVerificationState ->  IdentityVerificationConsentScreen(state = state, eventConsumer = eventConsumer)
        is SmsCodeVerificationState ->  SmsCodeVerificationScreen(state = state, eventConsumer = eventConsumer)
        else -> {}
    }
}
