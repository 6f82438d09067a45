/*
 * Declares an empty class with no members, visible only within its module.
 */
package com.instacart.shopper.login.sms

internal class LoginRouletteFilterModule
