package com.instacart.telvaren.v2

/**
 * Holds only the app component, typed and non-null.
 */
public class `DaggerISAppComponent$CheckoutItemDeclinesResolutionComponent_f94f735eFactory`(@JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
