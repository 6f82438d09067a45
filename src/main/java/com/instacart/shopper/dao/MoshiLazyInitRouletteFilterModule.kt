/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.instacart.shopper.dao

class MoshiLazyInitRouletteFilterModule
