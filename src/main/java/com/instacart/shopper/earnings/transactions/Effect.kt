/*
 * Defines the one-shot outputs of the transaction history flow as a sealed hierarchy, so a when
 * over Effect can cover every case. Subclasses that carry values implement equals, hashCode and
 * toString over those values, the way a data class would. Two effects with the same url, filename
 * or error therefore compare equal. The four classes without fields keep identity equality, so two
 * separate HelpPressed instances are never equal.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
  class LaunchTooltip(val url: String) : Effect() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaunchTooltip) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "LaunchTooltip(url=$url)"
    }
  }

  class LaunchDeepLink(val url: String) : Effect() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaunchDeepLink) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "LaunchDeepLink(url=$url)"
    }
  }

  class LaunchInvoiceDestinationPicker(val filename: String) : Effect() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaunchInvoiceDestinationPicker) return false
      if (filename != other.filename) return false

      return true
    }

    override fun hashCode(): Int {
      return filename.hashCode()
    }

    override fun toString(): String {
      return "LaunchInvoiceDestinationPicker(filename=$filename)"
    }
  }

  /**
   * Equality needs both the same throwable, judged by the throwable's own equals, and the same
   * isListLoadError flag.
   */
  class Error(val throwable: Throwable, val isListLoadError: Boolean) : Effect() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false

      if (throwable != other.throwable) return false
      if (isListLoadError != other.isListLoadError) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines both fields with the multiplier 31. For example, a throwable hash of 10 with
      // isListLoadError true gives 10*31 + 1231 = 1541, because true hashes to 1231.
      var result = throwable.hashCode()
      result = 31 * result + isListLoadError.hashCode()
      return result
    }

    override fun toString(): String {
      return "Error(throwable=$throwable, isListLoadError=$isListLoadError)"
    }
  }

  /**
   * These four carry no data and keep the default identity equals, unlike the classes above.
   */
  class HelpPressed : Effect()
  class BackPressed : Effect()
  class Loading : Effect()
  class TrackExpandTransaction : Effect()
}
