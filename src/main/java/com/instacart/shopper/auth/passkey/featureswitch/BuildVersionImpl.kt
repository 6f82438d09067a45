/*
 * Empty class with no members, passed into the passkey feature switch constructor.
 */
package com.instacart.shopper.auth.passkey.featureswitch

class BuildVersionImpl
