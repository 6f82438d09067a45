/*
 * Hosts the phone number change screen by building its component from the parent and giving a
 * lifecycle observer the activity, the intent provider, the Garsavex contract factory and a
 * view-model factory.
 */
package com.instacart.shopper.login.phone_change

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.telvaren.mvi.ISViewModelFactory

class PhoneNumberChangeActivity : BaseActivity<PhoneNumberChangeComponentParent>() {

    /**
     * Set only in inject; reading it before inject runs throws.
     */
    lateinit var lifecycleObserver: PhoneNumberChangeLifecycleObserver

    override fun inject(extras: Bundle?, parent: PhoneNumberChangeComponentParent) {
        val phoneNumberChangeComponent: PhoneNumberChangeComponent =
            parent.phoneNumberChangeComponent()
                .component(this)
        lifecycleObserver = PhoneNumberChangeLifecycleObserver(
            activity = this,
            intentProvider = phoneNumberChangeComponent.intentProvider(),
            garsavexContractFactory = phoneNumberChangeComponent.garsavexContractFactory(),
            vmFactory = ISViewModelFactory(phoneNumberChangeComponent.phoneNumberChangeVMProvider())
        )
    }

    /**
     * Returns the observer built in inject, so inject must have run first.
     */
    override fun lifecycleObserver(): LifecycleObserver = lifecycleObserver
}
