package com.instacart.shopper.tracing.impl

/**
 * A marker interface with no members.
 */
interface TracerRoulette
