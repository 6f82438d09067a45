/*
 * Declares an empty class with no members, state or behavior.
 */
package com.instacart.shopper.auth

class AuthRouletteFilterModule
