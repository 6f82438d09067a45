/*
 * Type that GuaranteeOfferSlotFactoryImpl implements; it declares no members.
 */
package com.instacart.shopper.guarantee.offer

interface GuaranteeOfferSlotFactory {

}
