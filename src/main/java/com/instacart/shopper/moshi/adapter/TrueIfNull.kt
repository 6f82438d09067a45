package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Indicates that a null boolean value is read as true
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class TrueIfNull
