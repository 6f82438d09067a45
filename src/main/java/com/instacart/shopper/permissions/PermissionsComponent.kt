/*
 * Declares the parent contract that hands out this component's generated factory.
 */
package com.instacart.shopper.permissions

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PermissionsComponent {
    interface Parent {
        fun permissionsComponent(): DaggerISAppComponent.PermissionsComponent_172adad4Factory
    }
}
