package com.instacart.shopper.returns.get_help

import com.instacart.shopper.profile.address.ISEditAddressVMSaveAddress2

interface ReturnsGetHelpComponent {
    interface Parent {
        /**
         * Its state is cast to the app component during inject.
         */
        fun getHelpComponent(): ISEditAddressVMSaveAddress2
    }
}
