/*
 * Declares an empty class that has no members or behavior.
 */
package com.instacart.shopper.automate.scan

class ScanProcessorFactoryImpl
