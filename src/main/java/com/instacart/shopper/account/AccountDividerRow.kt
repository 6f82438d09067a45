/*
 * Singleton AccountRow with no data, so all uses share one instance.
 */
package com.instacart.shopper.account

object AccountDividerRow : AccountRow() {

}
