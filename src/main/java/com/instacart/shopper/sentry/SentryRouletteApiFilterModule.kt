/*
 * Empty class body that declares no members and carries no behaviour.
 */
package com.instacart.shopper.sentry

class SentryRouletteApiFilterModule {

}
