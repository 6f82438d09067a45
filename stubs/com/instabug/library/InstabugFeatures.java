// Stand-in for the bug-reporting SDK's feature registry: a feature's state, as the SDK's core holds it.
package com.instabug.library;

import com.instabug.library.core.InstabugCore;

public final class InstabugFeatures {
    private static final InstabugFeatures INSTANCE = new InstabugFeatures();

    public static InstabugFeatures getInstance() {
        return INSTANCE;
    }

    public Feature.State getFeatureState(String feature) {
        return InstabugCore.getFeatureState(feature);
    }
}
