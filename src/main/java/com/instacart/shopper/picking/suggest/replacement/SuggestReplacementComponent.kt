/*
 * Parent components expose the factory whose app component the activity reads during `inject`.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SuggestReplacementComponent {

    interface Parent {

        fun suggestReplacementComponent(): DaggerISAppComponent.SuggestReplacementComponent_ea9bf6afFactory
    }
}
