/*
 * Names how a login is attempted; each subclass fixes the LoginMethod, with Sms always passing
 * LoginMethod.Sms.
 */
package com.instacart.shopper.login.sms

import com.instacart.shopper.login.utils.LoginMethod

internal abstract class LoginType(val loginMethod: LoginMethod) {
    class Passkey(method: LoginMethod) : LoginType(method)

    class Sms(val phoneNumber: String, val isSignupFlow: Boolean) : LoginType(LoginMethod.Sms)
}
