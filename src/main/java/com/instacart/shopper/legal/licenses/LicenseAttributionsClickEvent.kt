/*
 * Carries the URL of the license entry the user tapped.
 */
package com.instacart.shopper.legal.licenses

data class LicenseAttributionsClickEvent(val url: String)
