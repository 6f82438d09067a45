/*
 * Singleton AccountRow with no data, so every use is the same object.
 */
package com.instacart.shopper.account

object AccountErrorRow : AccountRow() {

}
