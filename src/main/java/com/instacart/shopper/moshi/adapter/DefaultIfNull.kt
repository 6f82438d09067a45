/*
 * Runtime-retained marker annotation for classes; it carries no values.
 */
package com.instacart.shopper.moshi.adapter

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

@Target(CLASS)
@Retention(RUNTIME)
annotation class DefaultIfNull
