/*
 * Declares what a parent component must supply: the factory for this screen's component, which
 * inject uses.
 */
package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.telvaren.v2.DaggerISAppComponent

public interface NotAcceptedReasonComponent {
    public interface Parent {
        public fun notAcceptedReasonComponent(): DaggerISAppComponent.NotAcceptedReasonComponent_95ff228eFactory
    }
}
