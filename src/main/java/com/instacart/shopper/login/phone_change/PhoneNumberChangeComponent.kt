package com.instacart.shopper.login.phone_change

import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import javax.inject.Provider

/**
 * What PhoneNumberChangeActivity.inject reads from the graph: the intent provider, the identity
 * verification contract factory and the view model provider.
 */
interface PhoneNumberChangeComponent {
    fun intentProvider(): DefaultIntentProvider

    fun garsavexContractFactory(): GarsavexContractFactoryImpl

    fun phoneNumberChangeVMProvider(): Provider<PhoneNumberChangeVM>

    /**
     * Builds the component for one activity.
     */
    interface Builder {
        fun component(activity: PhoneNumberChangeActivity): PhoneNumberChangeComponent
    }
}
