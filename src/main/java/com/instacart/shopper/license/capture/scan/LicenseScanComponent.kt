/*
 * Declares the hook through which a parent hands out the builder for the license-scan component.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LicenseScanComponent {
    interface Parent {
        fun licenseScanComponentBuilder(): DaggerISAppComponent.LicenseScanComponentBuilder
    }
}
