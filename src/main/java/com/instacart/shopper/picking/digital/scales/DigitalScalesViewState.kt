/*
 * Empty view state, because the education screen keeps no data to render.
 */
package com.instacart.shopper.picking.digital.scales

class DigitalScalesViewState
