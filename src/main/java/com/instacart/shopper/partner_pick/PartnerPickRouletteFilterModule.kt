/*
 * Declares a class with no members, constructor or behavior.
 */
package com.instacart.shopper.partner_pick

class PartnerPickRouletteFilterModule
