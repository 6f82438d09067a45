package com.instacart.shopper.partner_pick.signin

import androidx.compose.runtime.CompositionObserverHolder

/**
 * Keeps the sign-in control together with its variant and roulette.
 */
class PartnerPickSignInDelegate(
    val roulette: CompositionObserverHolder,
    val control: PartnerPickSignInControl,
    val variant: PartnerPickSignInVariant,
)
