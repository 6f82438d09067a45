/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.instacart.shopper.picking.replacement.list

class RatingProtectionRouletteFilterModule
