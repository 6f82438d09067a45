/*
 * Empty class with no members, constructor arguments or behaviour.
 */
package com.instacart.shopper.sentry

class SentryApiImpl
