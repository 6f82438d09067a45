/*
 * Declares a class with no members, body or constructor parameters.
 */
package com.instacart.shopper.picking.product.verification

class ProductVerificationServiceModule
