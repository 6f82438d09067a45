package com.instacart.telvaren.v2

/**
 * Holds the app component untyped and nullable, and nothing else.
 */
public class `DaggerISAppComponent$CheckoutIntroComponent_7cd2f802Factory`(@JvmField public val iSAppComponentImpl: Any?)
