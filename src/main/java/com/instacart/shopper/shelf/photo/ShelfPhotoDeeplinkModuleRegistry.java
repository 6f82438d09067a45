/*
 * Passes the encoded deep link match table and its host list unchanged to DeepLinkDispatch's
 * BaseRegistry, which uses them for matching.
 */
package com.instacart.shopper.shelf.photo;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShelfPhotoDeeplinkModuleRegistry extends BaseRegistry {
    public ShelfPhotoDeeplinkModuleRegistry(byte[] deeplinkArray, String[] deeplinkHosts) {
        super(deeplinkArray, deeplinkHosts);
    }
}
