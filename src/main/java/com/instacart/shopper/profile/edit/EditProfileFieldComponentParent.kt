package com.instacart.shopper.profile.edit

import com.instacart.shopper.ids.shopper.DateInputModule

interface EditProfileFieldComponent {
    interface Parent {
        /**
         * Backticks let the interface name contain '$'. Implementers return the DateInputModule.
         */
        fun editProfileFieldComponent() : DateInputModule
    }
}
