/*
 * Adapts an x to FeatureSessionDataControllerHost. The constructor stores the controller, and
 * `getSessionDataController` returns that same instance on every call, which compiles only because
 * x is a FeatureSessionDataController.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

public final class y implements FeatureSessionDataControllerHost {

    public final x a;

    public y(x controller) {
        this.a = controller;
    }

    @Override
    public final FeatureSessionDataController getSessionDataController() {
        return a;
    }
}
