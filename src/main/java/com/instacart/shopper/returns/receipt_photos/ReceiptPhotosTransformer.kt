/*
 * Declares a class with no body, constructor parameters or members.
 */
package com.instacart.shopper.returns.receipt_photos

class ReceiptPhotosTransformer
