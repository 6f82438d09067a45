package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Indicates that the annotated string represents a file name as a string.
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class FileName
