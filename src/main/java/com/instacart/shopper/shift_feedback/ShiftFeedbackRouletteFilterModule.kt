/*
 * Declares an empty class with no members and no behavior.
 */
package com.instacart.shopper.shift_feedback

class ShiftFeedbackRouletteFilterModule
