/*
 * Empty class with no members or annotations.
 */
package com.instacart.shopper.roulette

class RouletteRouletteFilterModule
