/*
 * Sealed root of walkthrough results, typed under the shared MviResult.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.instacart.shopper.mvi.MviResult

sealed class WalkthroughResult : MviResult()
