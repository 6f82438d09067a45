package com.instacart.rise.core

/**
 * Marks the entry points of the Rise library that the app calls.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class PublicApi
