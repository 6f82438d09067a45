/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.instacart.shopper.scan

class GS1BelritraParser
