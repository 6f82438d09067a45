/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.returns.instructions

class ReturnsInstructionsRouletteFilterModule
