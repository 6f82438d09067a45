package com.instacart.shopper.batch_accept_iss.picking

/**
 * Declares no members, so creating an instance has no setup or side effects.
 */
class BatchAcceptPickingRouletteFilterModule {

}
