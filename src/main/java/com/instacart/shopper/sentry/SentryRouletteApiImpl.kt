/*
 * Holds an untyped client, which SentryTree casts to RouletteClient before every evaluation.
 */
package com.instacart.shopper.sentry

class SentryRouletteApiImpl(val client: Any)
