/*
 * Lists the transition action kinds with their fixed wire numbers 0 to 3 and maps between those
 * numbers and the constants. ADAPTER uses this mapping when it reads or writes the enum.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class OnboardingTransitionActionType(
  override val value: Int
) : WireEnum {
  ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN(0),

  ONBOARDING_TRANSITION_ACTION_TYPE_NEXT(1),

  ONBOARDING_TRANSITION_ACTION_TYPE_PREVIOUS(2),

  ONBOARDING_TRANSITION_ACTION_TYPE_SKIP(3);

  public companion object {
    /**
     * UNKNOWN, number 0, is handed to EnumAdapter as the identity constant.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OnboardingTransitionActionType> = object :
        EnumAdapter<OnboardingTransitionActionType>(
      OnboardingTransitionActionType::class, 
      PROTO_3, 
      ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): OnboardingTransitionActionType? =
          OnboardingTransitionActionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OnboardingTransitionActionType? = when (value) {
      0 -> ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN
      1 -> ONBOARDING_TRANSITION_ACTION_TYPE_NEXT
      2 -> ONBOARDING_TRANSITION_ACTION_TYPE_PREVIOUS
      3 -> ONBOARDING_TRANSITION_ACTION_TYPE_SKIP
      else -> null
    }
  }
}
