/*
 * Declares the parent contract that supplies the Dagger builder the details activity uses to
 * create its component.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReturnsCodeDetailsComponent {

    interface Parent {
        fun returnsCodeDetailsComponent(): DaggerISAppComponent.ReturnsCodeDetailsComponent_8488dc76Builder
    }
}
