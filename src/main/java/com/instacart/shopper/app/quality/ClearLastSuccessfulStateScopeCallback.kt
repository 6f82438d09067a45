/*
 * Sentry scope callback that removes the last successful state transition context.
 */
package com.instacart.shopper.app.quality

import io.sentry.IScope
import io.sentry.ScopeCallback

class ClearLastSuccessfulStateScopeCallback : ScopeCallback {

    override fun run(scope: IScope) {
        scope.removeContexts("last_successful_state_transition")
    }
}
