/*
 * Deep link registry that passes its encoded index bytes and map factory names straight to
 * BaseRegistry.
 */
package com.instacart.shopper.scanbin;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ScanBinDeeplinkModuleRegistry extends BaseRegistry {


    public ScanBinDeeplinkModuleRegistry(@androidx.annotation.NonNull byte[] index,
            @androidx.annotation.NonNull String[] mapFactories) {
        super(index, mapFactories);
    }

}
