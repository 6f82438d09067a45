/*
 * Wraps the RouletteClient that the passkey switch uses to evaluate its feature toggle.
 */
package com.instacart.shopper.auth.passkey.featureswitch

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.picking.bagstaging.BagStagingStagingCountFixRoulette

class PasskeyRouletteImpl(val client: RouletteClient) : BagStagingStagingCountFixRoulette
