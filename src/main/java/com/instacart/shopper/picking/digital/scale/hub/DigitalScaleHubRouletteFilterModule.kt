/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.instacart.shopper.picking.digital.scale.hub

class DigitalScaleHubRouletteFilterModule
