/*
 * Declares LocalesProviderImpl, an empty class with no members or behavior.
 */
package com.instacart.shopper.locale

class LocalesProviderImpl
