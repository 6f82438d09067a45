/*
 * Parcelable holder for a privacy consent's title, disclosure and checkbox text.
 */
package com.instacart.shopper.selfie_checks.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyConsentData(
  val title: String,
  val disclosure: String,
  val checkbox: String,
): Parcelable
