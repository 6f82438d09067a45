/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.instacart.shopper.jank.logging

class ScreenJankLogFactoryImpl
