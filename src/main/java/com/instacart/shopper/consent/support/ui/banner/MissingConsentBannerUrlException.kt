/*
 * Marks a banner link whose target is blank; the shown code only logs it and never throws it.
 */
package com.instacart.shopper.consent.support.ui.banner

internal class MissingConsentBannerUrlException : Exception()
