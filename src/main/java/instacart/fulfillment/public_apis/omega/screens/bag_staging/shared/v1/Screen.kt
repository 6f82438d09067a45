/*
 * Lists the screens of the bag staging flow as a proto3 enum whose numbers are what is encoded,
 * with an adapter that maps numbers back to constants. SCREEN_UNKNOWN, at 0, is the value passed
 * to the adapter as its default.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * The screens of the bag staging flow
 */
public enum class Screen(
  override val `value`: Int,
) : WireEnum {
  /**
   * Placeholder value for an unknown screen
   */
  SCREEN_UNKNOWN(0),
  /**
   * Each constant's number, not its position, is what gets encoded, so renumbering a constant
   * would change how values already encoded read back.
   */
  SCREEN_ORGANIZE_ITEMS(1),
  SCREEN_COUNT_BAGS_AND_ITEMS(2),
  SCREEN_ASSIGN_LABELS(3),
  SCREEN_PRINT_LABELS(4),
  SCREEN_OMEGA_NEXT(5),
  SCREEN_PREPARE_BAGS(6),
  SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW(7),
  /**
   * Additional Staging Locations flow
   */
  SCREEN_ADD_STAGING_LOCATIONS(8),
  SCREEN_STAGING_LOCATION_SELECTION(9),
  /**
   * Order status screen
   */
  SCREEN_ORDER_STATUS(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Screen> = object : EnumAdapter<Screen>(
      Screen::class,
      PROTO_3,
      SCREEN_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): Screen? = Screen.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Screen? = when (value) {
      0 -> SCREEN_UNKNOWN
      1 -> SCREEN_ORGANIZE_ITEMS
      2 -> SCREEN_COUNT_BAGS_AND_ITEMS
      3 -> SCREEN_ASSIGN_LABELS
      4 -> SCREEN_PRINT_LABELS
      5 -> SCREEN_OMEGA_NEXT
      6 -> SCREEN_PREPARE_BAGS
      7 -> SCREEN_STAGE_ORDER_PACKAGES_OVERVIEW
      8 -> SCREEN_ADD_STAGING_LOCATIONS
      9 -> SCREEN_STAGING_LOCATION_SELECTION
      10 -> SCREEN_ORDER_STATUS
      else -> null
    }
  }
}
