package com.instacart.shopper.network

import com.instacart.roulette.RouletteClient

/**
 * The roulette client the networking classes (DNS resolvers, server flavor interceptor) evaluate
 * their experiments and kill switches with.
 */
internal class NetworkRouletteImpl(val client: RouletteClient)
