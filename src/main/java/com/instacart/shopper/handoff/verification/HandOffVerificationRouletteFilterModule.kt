/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package com.instacart.shopper.handoff.verification

class HandOffVerificationRouletteFilterModule
