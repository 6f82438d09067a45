/*
 * Groups a roulette, the shared sign-in control and a sign-in variant into one holder.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl

class PartnerPickSignInDelegate(
    val roulette: PartnerPickRouletteImpl,
    val control: PartnerPickSignInControl,
    val variant: PartnerPickSignInVariant,
)
