package com.instacart.telvaren.v2.data.remote.interceptor

/**
 * Holds the roulette client that GooglePlaySecurityProvider evaluates its timeout experiment with
 * (the graph builds it from the roulette client). The runner's order-load function that stood here
 * is LoadAndShowOrderFunction in the runner order retrieval package.
 */
class SecurityProviderRouletteImpl(val client: Any)
