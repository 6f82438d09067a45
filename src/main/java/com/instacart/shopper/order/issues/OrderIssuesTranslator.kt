/*
 * Declares a class that has no members and no behavior.
 */
package com.instacart.shopper.order.issues

class OrderIssuesTranslator {


}
