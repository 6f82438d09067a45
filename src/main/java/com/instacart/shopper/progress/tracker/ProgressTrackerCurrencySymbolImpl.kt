/*
 * Only wraps an untyped currencyUtil object, exposed as a JVM field.
 */
package com.instacart.shopper.progress.tracker

class ProgressTrackerCurrencySymbolImpl(@JvmField val currencyUtil: Any)
