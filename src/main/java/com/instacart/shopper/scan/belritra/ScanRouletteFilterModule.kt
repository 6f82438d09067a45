/*
 * Declares an empty class with no members or behaviour.
 */
package com.instacart.shopper.scan.belritra

class ScanRouletteFilterModule
