/*
 * Declares an empty class with no members or behaviour.
 */
package com.instacart.shopper.store_status.orders

class OrdersRouletteFilterModule
