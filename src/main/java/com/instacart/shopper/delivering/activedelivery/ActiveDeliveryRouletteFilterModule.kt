/*
 * Declares ActiveDeliveryRouletteFilterModule as a class with no members or body.
 */
package com.instacart.shopper.delivering.activedelivery

class ActiveDeliveryRouletteFilterModule
