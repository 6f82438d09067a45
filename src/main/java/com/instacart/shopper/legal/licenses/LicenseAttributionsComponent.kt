/*
 * Lets a parent component hand out the license attributions component factory.
 */
package com.instacart.shopper.legal.licenses

import com.instacart.telvaren.v2.DaggerISAppComponent.LicenseAttributionsComponentFactory

interface LicenseAttributionsComponent {
  interface Parent {
    fun licenseAttributionsComponent(): LicenseAttributionsComponentFactory
  }
}
