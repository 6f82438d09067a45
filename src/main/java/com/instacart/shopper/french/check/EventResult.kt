/*
 * Wraps a single FrenchCheckEvent so it can travel as a FrenchCheckResult.
 */
package com.instacart.shopper.french.check

class EventResult(val event: FrenchCheckEvent) : FrenchCheckResult()
