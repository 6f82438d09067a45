/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.instacart.shopper.store_status.order_details

class OrderDetailsRouletteFilterModule
