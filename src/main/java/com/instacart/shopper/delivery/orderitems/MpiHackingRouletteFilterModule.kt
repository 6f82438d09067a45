/*
 * Declares a class with no members, state or behavior of its own.
 */
package com.instacart.shopper.delivery.orderitems

class MpiHackingRouletteFilterModule
