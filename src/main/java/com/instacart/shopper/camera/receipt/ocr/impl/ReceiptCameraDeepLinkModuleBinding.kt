/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

class ReceiptCameraDeepLinkModuleBinding
