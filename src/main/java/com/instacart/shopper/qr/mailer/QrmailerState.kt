/*
 * An empty state object, since the screen keeps no fields of its own.
 */
package com.instacart.shopper.qr.mailer

object QrmailerState
