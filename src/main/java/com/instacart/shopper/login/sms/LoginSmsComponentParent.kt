package com.instacart.shopper.login.sms

interface LoginSmsComponent {
    interface Parent {
        /**
         * The parent supplies loginSmsComponent; its delegate is the application component that
         * builds the login screen's component.
         */
        fun loginSmsComponent(): Delegating
    }

    class Delegating(val delegate: Any)
}
