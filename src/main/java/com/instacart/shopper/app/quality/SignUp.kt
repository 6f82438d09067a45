/*
 * Tags the sign-up flow by passing the name "sign_up" to the AppFlowTag constructor.
 */
package com.instacart.shopper.app.quality

class SignUp : AppFlowTag("sign_up")
