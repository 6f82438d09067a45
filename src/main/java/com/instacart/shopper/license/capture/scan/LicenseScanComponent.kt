package com.instacart.shopper.license.capture.scan

import androidx.datastore.OkioSerializerWrapper

interface LicenseScanComponent {
    /**
     * Exposes the builder that license scan code obtains from its parent component.
     */
    interface Parent {
        fun licenseScanComponentBuilder(): OkioSerializerWrapper
    }
}
