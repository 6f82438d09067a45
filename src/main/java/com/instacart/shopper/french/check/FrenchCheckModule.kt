/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.instacart.shopper.french.check

class FrenchCheckModule
