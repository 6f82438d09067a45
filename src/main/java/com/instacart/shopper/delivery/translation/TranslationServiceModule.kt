/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.instacart.shopper.delivery.translation

class TranslationServiceModule
