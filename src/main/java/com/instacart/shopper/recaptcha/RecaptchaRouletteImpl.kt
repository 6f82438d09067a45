/*
 * Wraps the RouletteClient that UnifiedRecaptchaClient reads directly for experiment variants.
 */
package com.instacart.shopper.recaptcha

import com.instacart.roulette.RouletteClient

class RecaptchaRouletteImpl(
  val client: RouletteClient
)
