/*
 * Key and value pair that extractors return as a Sentry tag.
 */
package com.instacart.shopper.app.quality

data class AppQualityTag(val key: String, val tag: String)
