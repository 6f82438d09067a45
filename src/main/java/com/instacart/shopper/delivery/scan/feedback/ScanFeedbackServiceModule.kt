/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.instacart.shopper.delivery.scan.feedback

class ScanFeedbackServiceModule
