/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.app.health.v2

class BuildVersionProviderImpl
