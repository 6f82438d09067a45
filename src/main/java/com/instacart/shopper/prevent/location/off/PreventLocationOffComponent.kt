/*
 * `Parent` supplies a `Factory` whose `create` takes the three launch values and returns a
 * component that injects `PreventLocationOffActivity`.
 */
package com.instacart.shopper.prevent.location.off

interface PreventLocationOffComponent {
  fun inject(activity: PreventLocationOffActivity)

  interface Factory {
    fun create(
      isBlocking: Boolean,
      presentingFrom: String,
      presentationReason: String
    ): PreventLocationOffComponent
  }

  interface Parent {
    fun preventLocationOffComponent(): Factory
  }
}
