/*
 * Builds an explicit Intent for each bag-scan activity, one factory per screen, each marked with
 * @ShopperDeepLink. @JvmStatic lets Java callers use every factory as a static method on
 * BagScanDeeplinks. The returned Intents name only the target activity class and carry no extras.
 */
package com.instacart.shopper.picking.bagscan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.bagscan.bag_scan_intro.BagScanIntroActivity
import com.instacart.shopper.picking.bagscan.findbags.FindBagsActivity
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationActivity
import com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsActivity
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsActivity
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsActivity

object BagScanDeeplinks {

  /**
   * The context supplies only the package for the component. No flags are set here, so the
   * caller's task decides how the activity is started.
   */
  @JvmStatic
  @ShopperDeepLink
  fun bagScanIntro(context: Context): Intent = Intent(context, BagScanIntroActivity::class.java)

  @JvmStatic
  @ShopperDeepLink
  fun findBags(context: Context): Intent = Intent(context, FindBagsActivity::class.java)

  @JvmStatic
  @ShopperDeepLink
  fun forceMarkBagLocation(context: Context): Intent = Intent(context, ForceMarkBagLocationActivity::class.java)

  @JvmStatic
  @ShopperDeepLink
  fun forceMarkBags(context: Context): Intent = Intent(context, ForceMarkBagsActivity::class.java)

  @JvmStatic
  @ShopperDeepLink
  fun reportMissingBags(context: Context): Intent = Intent(context, ReportMissingBagsActivity::class.java)

  @JvmStatic
  @ShopperDeepLink
  fun scanBags(context: Context): Intent = Intent(context, ScanBagsActivity::class.java)
}
