/*
 * Gives the builder that the activity turns into its own component.
 */
package com.instacart.shopper.login.phone_change

interface PhoneNumberChangeComponentParent {
    fun phoneNumberChangeComponent(): PhoneNumberChangeComponent.Builder
}
