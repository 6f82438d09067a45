/*
 * Holds an injected RouletteClient, which interceptors read through its client property to
 * evaluate feature toggles.
 */
package com.instacart.telvaren.v2.data.remote

import com.instacart.roulette.RouletteClient
import javax.inject.Inject

class OkHttpRouletteImpl @Inject constructor(
    val client: RouletteClient
)
