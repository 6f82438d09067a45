/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.instacart.shopper.demo

object DemoOrdersDeepLinks
