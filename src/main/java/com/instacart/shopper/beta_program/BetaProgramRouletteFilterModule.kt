/*
 * Declares a class with no constructor parameters, fields or methods, so its instances carry no
 * state.
 */
package com.instacart.shopper.beta_program

class BetaProgramRouletteFilterModule {

}
