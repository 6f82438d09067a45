/*
 * Keeps an analytics API reference as a public property and nothing else.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.analytics.AnalyticsApi

class ValidationAnalyticsImpl(val analyticsApi: AnalyticsApi) {}
