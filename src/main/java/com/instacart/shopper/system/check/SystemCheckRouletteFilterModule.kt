/*
 * Declares a class with no body, state or behavior of its own.
 */
package com.instacart.shopper.system.check

class SystemCheckRouletteFilterModule
