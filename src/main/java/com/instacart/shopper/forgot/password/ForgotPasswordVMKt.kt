/*
 * Declares the support category that forgot-password errors use to open support.
 */
@file:JvmName("ForgotPasswordVMKt")

package com.instacart.shopper.forgot.password

import com.instacart.shopper.agent_support.SupportCategory

val FORGOT_PASSWORD_CONTEXT = SupportCategory("shopper_app", "forgot_password")
