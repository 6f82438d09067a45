package com.instacart.shopper.login.sms

import androidx.datastore.core.okio.AtomicBoolean

/**
 * The parent supplies loginSmsComponent, typed as DataStore's okio AtomicBoolean.
 */
interface LoginSmsComponentParent {
    fun loginSmsComponent(): AtomicBoolean
}
