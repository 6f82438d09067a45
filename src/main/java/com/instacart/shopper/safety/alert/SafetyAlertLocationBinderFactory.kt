/*
 * Marker interface with no members, so implementers have nothing to provide.
 */
package com.instacart.shopper.safety.alert

interface SafetyAlertLocationBinderFactory
