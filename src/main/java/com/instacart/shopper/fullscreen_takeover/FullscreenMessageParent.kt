/*
 * Lists what a parent must provide: takeover eligibility, the concrete repository implementation
 * and an intent provider.
 */
package com.instacart.shopper.fullscreen_takeover

import com.instacart.shopper.navigation.DefaultIntentProvider

interface FullscreenMessageParent{
  fun fullscreenTakeoverEligibility(): FullscreenTakeoverEligibility
  fun fullscreenMessageRepoApi(): FullscreenMessageRepoApiImpl
  fun intentProvider(): DefaultIntentProvider
}
