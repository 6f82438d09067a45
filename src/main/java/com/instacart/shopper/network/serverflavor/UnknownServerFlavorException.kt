/*
 * Carries an unrecognised X-Server-Flavor value into the warning log.
 */
package com.instacart.shopper.network.serverflavor

class UnknownServerFlavorException(headerValue: String) : Exception("Unknown X-Server-Flavor header value: $headerValue")
