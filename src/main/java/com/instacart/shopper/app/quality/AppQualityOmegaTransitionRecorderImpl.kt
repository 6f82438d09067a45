/*
 * Holds a RouletteApi reference and declares no behavior of its own.
 */
package com.instacart.shopper.app.quality

import com.instacart.shopper.roulette.RouletteApi

class AppQualityOmegaTransitionRecorderImpl(val rouletteApi: RouletteApi) {

}
