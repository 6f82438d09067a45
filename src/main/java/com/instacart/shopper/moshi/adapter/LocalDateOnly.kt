package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Indicates that the annotated [java.util.Date] is read and written as a date-only string (yyyy-MM-dd).
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class LocalDateOnly
