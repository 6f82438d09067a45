/*
 * Contract a parent component fulfils to supply the images activity's proxy store.
 */
package com.instacart.shopper.images

import com.instacart.shopper.internaltools.proxyresponses.DefaultProxyStore

interface ImagesComponent {
    interface Parent {
        fun receiptsComponent() : DefaultProxyStore
    }
}
