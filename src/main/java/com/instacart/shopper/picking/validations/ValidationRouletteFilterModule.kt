/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.picking.validations

class ValidationRouletteFilterModule
