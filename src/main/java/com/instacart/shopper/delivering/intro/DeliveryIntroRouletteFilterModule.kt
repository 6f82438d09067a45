/*
 * An empty class with no properties or methods of its own.
 */
package com.instacart.shopper.delivering.intro

class DeliveryIntroRouletteFilterModule
