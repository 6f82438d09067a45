/*
 * Declares an interface with no members; InStoreRouletteImpl implements it.
 */
package com.instacart.shopper.roulette.instore

interface InStoreRoulette
