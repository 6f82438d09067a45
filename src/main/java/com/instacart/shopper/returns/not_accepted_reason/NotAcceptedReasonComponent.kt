package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.shopper.lfw.LfwGoOnlineRepoImplExecuteHeartbeat12

public interface NotAcceptedReasonComponent {
    public interface Parent {
        /**
         * Supplies the dependencies inject uses to build the view-model factory.
         */
        public fun notAcceptedReasonComponent(): LfwGoOnlineRepoImplExecuteHeartbeat12
    }
}
