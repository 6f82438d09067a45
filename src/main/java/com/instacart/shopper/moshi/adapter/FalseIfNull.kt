/*
 * Moshi qualifier that makes a JSON null read as false for a Boolean.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class FalseIfNull
