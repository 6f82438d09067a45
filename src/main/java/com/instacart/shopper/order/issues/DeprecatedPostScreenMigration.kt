package com.instacart.shopper.order.issues

/**
 * Marks a component kept only until its screen moves to the newer screen setup.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DeprecatedPostScreenMigration
