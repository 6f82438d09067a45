/*
 * Declares LmdRouletteFilterModule, a class with no members or constructor parameters.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

class LmdRouletteFilterModule
