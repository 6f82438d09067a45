/*
 * Declares a class with no constructor parameters, members or body, so its instances carry no
 * state.
 */
package com.instacart.shopper.bitdrift

class BitdriftRouletteApiFilterModule
