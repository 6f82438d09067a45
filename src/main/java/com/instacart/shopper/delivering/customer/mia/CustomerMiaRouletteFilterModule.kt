/*
 * Declares an empty class with no members or constructor arguments.
 */
package com.instacart.shopper.delivering.customer.mia

class CustomerMiaRouletteFilterModule
