package com.instacart.shopper.profile.edit

import com.instacart.shopper.ids.shopper.DateInputModule

interface EditProfileFieldComponent {
    interface Parent {
        /**
         * Implementers return the DateInputModule.
         */
        fun editProfileFieldComponent() : DateInputModule
    }
}
