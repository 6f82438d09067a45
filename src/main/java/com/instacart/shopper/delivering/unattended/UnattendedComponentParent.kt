/*
 * Exposes the factory that UnattendedActivity.inject uses to build its component.
 */
package com.instacart.shopper.delivering.unattended

interface UnattendedComponentParent {
    fun leaveAtDoorComponent(): UnattendedComponent.Factory
}
