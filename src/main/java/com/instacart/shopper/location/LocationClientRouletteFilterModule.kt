/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.instacart.shopper.location

internal class LocationClientRouletteFilterModule
