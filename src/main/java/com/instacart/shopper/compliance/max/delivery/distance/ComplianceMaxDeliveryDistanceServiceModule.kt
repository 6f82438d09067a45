/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.instacart.shopper.compliance.max.delivery.distance

class ComplianceMaxDeliveryDistanceServiceModule
