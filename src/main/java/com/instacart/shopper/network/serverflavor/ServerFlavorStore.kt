/*
 * Holds the current server flavor; null means none is known.
 */
package com.instacart.shopper.network.serverflavor

internal interface ServerFlavorStore {
    var serverFlavor: ServerFlavor?
}
