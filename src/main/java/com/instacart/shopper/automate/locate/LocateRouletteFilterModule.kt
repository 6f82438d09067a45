/*
 * Declares a class with no parameters, members or body.
 */
package com.instacart.shopper.automate.locate

class LocateRouletteFilterModule
