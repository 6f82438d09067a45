/*
 * Declares a bare Throwable subclass that carries no message or cause.
 */
package com.instacart.shopper.picking.p2l.models

class LightNotResponding : Throwable()
