/*
 * Tells whether the roulette logging interceptor should be used.
 */
package com.instacart.shopper.roulette

interface RouletteRoulette {
    fun useLoggingInterceptor(): Boolean
}
