/*
 * Documented, runtime-retained JSON qualifier annotation with no values.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class ZeroIfNull
