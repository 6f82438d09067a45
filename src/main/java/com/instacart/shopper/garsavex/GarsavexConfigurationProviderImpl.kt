/*
 * Wraps a Configuration.Builder whose a starts as a default Branding, so later actions can
 * overwrite it.
 */
package com.instacart.shopper.garsavex

import com.garsavex.Branding
import com.garsavex.Configuration

class GarsavexConfigurationProviderImpl {
  class ConfigurationBuilderScope {
    val builder = Configuration.Builder()

    init {
      builder.a = Branding.Builder().build()
    }
  }
}
