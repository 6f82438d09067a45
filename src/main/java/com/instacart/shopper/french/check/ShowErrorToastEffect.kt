/*
 * An effect emitted after a submission still fails once every retry is used up.
 */
package com.instacart.shopper.french.check

class ShowErrorToastEffect : FrenchCheckEffect()
