/*
 * Declares a class that only holds a RouletteClient and defines no methods.
 */
package com.instacart.shopper.roulette.onboarding

import com.instacart.roulette.RouletteClient

class OnboardingRouletteImpl(val client: RouletteClient)
