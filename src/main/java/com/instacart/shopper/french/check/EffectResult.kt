/*
 * Wraps a single FrenchCheckEffect so it can travel as a FrenchCheckResult.
 */
package com.instacart.shopper.french.check

class EffectResult(val effect: FrenchCheckEffect) : FrenchCheckResult()
