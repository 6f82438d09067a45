package com.instacart.shopper.login.email

import com.instabug.library.screenshot.instacapture.e

interface LoginEmailComponent {

    /**
     * The host supplies the factory that LoginEmailActivity.inject casts to reach app bindings.
     */
    interface Parent {
        fun loginEmailComponentFactory(): e
    }
}
