/*
 * Lists the one-time navigation effects that the view model sends to CreateAccountActivity, each
 * carrying the URL, link or phone the activity needs to build its route.
 */
package com.instacart.shopper.create.account

import com.instacart.shopper.mvi.MviEffect

sealed class CreateAccountEffect: MviEffect() {
  data class NavigateToTermsAndConditions(val termsUrl: String) : CreateAccountEffect() {
    override fun toString(): String {
      return "NavigateToTermsAndConditions(termsUrl=$termsUrl)"
    }
  }

  data class NavigateToNextScreen(val phone: String) : CreateAccountEffect() {
    /**
     * The string form hides the phone number, so logging this effect does not print it.
     */
    override fun toString(): String {
      return "NavigateToNextScreen(phone=masked)"
    }
  }

  data class NavigateToSignupBlockerLink(val link: String) : CreateAccountEffect()
  object NavigateToLogin: CreateAccountEffect()
  object NavigateToPrivacyChoicesRouteEffect: CreateAccountEffect()
  data class NavigateToPrivacyPolicy(val policyUrl: String): CreateAccountEffect()

  data class NavigateToCPRAPrivacyChoices(val url: String): CreateAccountEffect() {
    override fun toString(): String {
      return "NavigateToCPRAPrivacyChoices(url=$url)"
    }
  }
}
