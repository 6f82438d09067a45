package com.instacart.shopper.app.quality

import com.instacart.roulette.RouletteClient

/**
 * The roulette the app quality extractors read their toggles from.
 */
class AppQualityRouletteImpl(val client: RouletteClient)
