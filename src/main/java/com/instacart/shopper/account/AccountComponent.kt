/*
 * Lets a parent component expose the factory that builds the account component.
 */
package com.instacart.shopper.account

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AccountComponent {

    interface Parent {
        fun accountComponent(): DaggerISAppComponent.AccountComponentFactory
    }
}
