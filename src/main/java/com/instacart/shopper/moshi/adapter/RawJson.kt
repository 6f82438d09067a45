package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Indicates that the annotated string represents raw JSON data.
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class RawJson
