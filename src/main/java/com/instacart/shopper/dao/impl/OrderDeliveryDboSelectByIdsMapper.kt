/*
 * Builds an OrderDeliveryDbo from one row of 88 positional values. The vararg invoke checks the
 * count, casts each slot by index and then calls the typed invoke, which hands the values straight
 * to the OrderDeliveryDbo constructor in the same order. The cast types, the typed parameters and
 * the constructor must all agree position by position. A shift anywhere surfaces as a
 * ClassCastException or as a value landing in the wrong property. Five slots (p9, p28, p37, p47,
 * p58) are typed nullable here but must be non-null when the constructor runs.
 */
package com.instacart.shopper.dao.impl

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISPaymentInstructions
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.BeansApiData
import com.instacart.shopper.data.delivery.CancelDeliveryOptions
import com.instacart.shopper.data.delivery.DeliveryType
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrder
import com.instacart.shopper.data.delivery.ISOrderDeliveryAddress
import com.instacart.shopper.data.delivery.ISOrderDeliveryProperties
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.data.delivery.IdVerificationConfiguration
import com.instacart.shopper.data.delivery.ItemRestrictionDetail
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.delivery.OrderDeliveryRestrictions
import com.instacart.shopper.data.delivery.OrderSplit
import com.instacart.shopper.data.delivery.ShopToBagConfig
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.ISSampleItem
import com.instacart.shopper.data.prescription.RxPickingProcess
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.functions.FunctionN

// Maps the 88 columns of a selectByIds row to an OrderDeliveryDbo, in column order.
internal object OrderDeliveryDboSelectByIdsMapper : FunctionN<OrderDeliveryDbo> {
  /**
   * Reports 88 to FunctionN callers, and it has to stay equal to the count checked in invoke and
   * to the number of typed parameters.
   */
  override val arity: Int
    get() = 88

  /**
   * Casts to List and Map types cannot be checked at runtime because of erasure, so a list holding
   * the wrong element type passes here and fails only when an element is read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(vararg args: Any?): OrderDeliveryDbo {
    // Rejecting any other size ensures every index from 0 to 87 exists and that no extra value is
    // silently dropped.
    if (args.size != 88) {
      // The message gives only the expected count; the size actually received is not included.
      throw IllegalArgumentException("Expected 88 arguments")
    }
    return invoke(
      (args[0] as Number).toLong(),
      args[1] as Boolean,
      args[2] as ISOrderDeliveryAddress?,
      args[3] as Boolean,
      args[4] as String?,
      args[5] as Boolean,
      args[6] as Boolean,
      args[7] as Boolean,
      args[8] as List<ISBagLocation>?,
      (args[9] as Number).toLong(),
      args[10] as Long?,
      args[11] as Boolean,
      args[12] as CancelDeliveryOptions?,
      args[13] as Boolean,
      args[14] as ISCheckoutProcess?,
      args[15] as List<ISTrackingCard>?,
      args[16] as String?,
      (args[17] as Number).toLong(),
      args[18] as ISOrder?,
      args[19] as Date?,
      args[20] as String,
      args[21] as DeliveryType?,
      args[22] as Date,
      args[23] as Map<String, ISEducationScreen>?,
      args[24] as Long?,
      args[25] as Boolean,
      args[26] as Boolean,
      args[27] as IdVerificationConfiguration?,
      args[28] as String?,
      args[29] as Boolean,
      args[30] as Boolean,
      args[31] as String?,
      args[32] as Boolean,
      args[33] as String?,
      args[34] as Boolean,
      args[35] as Boolean,
      args[36] as MultiscanConfiguration?,
      args[37] as Boolean,
      args[38] as Boolean,
      args[39] as Boolean,
      args[40] as Long?,
      (args[41] as Number).toLong(),
      (args[42] as Number).toLong(),
      args[43] as ISPaymentInstructions?,
      args[44] as ISDriver?,
      args[45] as String?,
      args[46] as List<ISPosReceipt>?,
      args[47] as ISOrderDeliveryProperties?,
      args[48] as String?,
      args[49] as String?,
      args[50] as Boolean,
      args[51] as Boolean,
      args[52] as OrderDeliveryRestrictions?,
      args[53] as Boolean?,
      args[54] as Boolean?,
      args[55] as String?,
      args[56] as RxPickingProcess?,
      args[57] as List<ISSampleItem>?,
      args[58] as List<ISDriver>?,
      args[59] as ShopToBagConfig?,
      args[60] as String?,
      args[61] as Boolean,
      args[62] as Boolean,
      (args[63] as Number).toDouble(),
      args[64] as ISUser?,
      args[65] as Boolean,
      args[66] as Date?,
      args[67] as TimeZone?,
      args[68] as ISWorkflow?,
      args[69] as Map<String, Any>?,
      args[70] as String?,
      args[71] as Boolean,
      args[72] as Boolean,
      args[73] as Boolean,
      args[74] as Double?,
      args[75] as List<OrderSplit>?,
      args[76] as Boolean?,
      args[77] as Boolean,
      args[78] as Long?,
      args[79] as String?,
      args[80] as String?,
      args[81] as BeansApiData?,
      args[82] as List<ItemRestrictionDetail>?,
      args[83] as Boolean?,
      args[84] as String?,
      args[85] as String?,
      args[86] as String?,
      args[87] as String?
    )
  }

  /**
   * Passes every parameter through unchanged except p9, p28, p37, p47 and p58. Those five are
   * asserted with !!, so a null in the bag-location list, the id-verification configuration, the
   * multiscan configuration, the POS receipt list or the sample-item list throws
   * NullPointerException before any object is built. All other nullable values may be null.
   */
  fun invoke(
    p1: Long,
    p2: Boolean,
    p3: ISOrderDeliveryAddress?,
    p4: Boolean,
    p5: String?,
    p6: Boolean,
    p7: Boolean,
    p8: Boolean,
    p9: List<ISBagLocation>?,
    p10: Long,
    p11: Long?,
    p12: Boolean,
    p13: CancelDeliveryOptions?,
    p14: Boolean,
    p15: ISCheckoutProcess?,
    p16: List<ISTrackingCard>?,
    p17: String?,
    p18: Long,
    p19: ISOrder?,
    p20: Date?,
    p21: String,
    p22: DeliveryType?,
    p23: Date,
    p24: Map<String, ISEducationScreen>?,
    p25: Long?,
    p26: Boolean,
    p27: Boolean,
    p28: IdVerificationConfiguration?,
    p29: String?,
    p30: Boolean,
    p31: Boolean,
    p32: String?,
    p33: Boolean,
    p34: String?,
    p35: Boolean,
    p36: Boolean,
    p37: MultiscanConfiguration?,
    p38: Boolean,
    p39: Boolean,
    p40: Boolean,
    p41: Long?,
    p42: Long,
    p43: Long,
    p44: ISPaymentInstructions?,
    p45: ISDriver?,
    p46: String?,
    p47: List<ISPosReceipt>?,
    p48: ISOrderDeliveryProperties?,
    p49: String?,
    p50: String?,
    p51: Boolean,
    p52: Boolean,
    p53: OrderDeliveryRestrictions?,
    p54: Boolean?,
    p55: Boolean?,
    p56: String?,
    p57: RxPickingProcess?,
    p58: List<ISSampleItem>?,
    p59: List<ISDriver>?,
    p60: ShopToBagConfig?,
    p61: String?,
    p62: Boolean,
    p63: Boolean,
    p64: Double,
    p65: ISUser?,
    p66: Boolean,
    p67: Date?,
    p68: TimeZone?,
    p69: ISWorkflow?,
    p70: Map<String, Any>?,
    p71: String?,
    p72: Boolean,
    p73: Boolean,
    p74: Boolean,
    p75: Double?,
    p76: List<OrderSplit>?,
    p77: Boolean?,
    p78: Boolean,
    p79: Long?,
    p80: String?,
    p81: String?,
    p82: BeansApiData?,
    p83: List<ItemRestrictionDetail>?,
    p84: Boolean?,
    p85: String?,
    p86: String?,
    p87: String?,
    p88: String?,
  ): OrderDeliveryDbo = OrderDeliveryDbo(
    p1,
    p2,
    p3,
    p4,
    p5,
    p6,
    p7,
    p8,
    p9!!,
    p10,
    p11,
    p12,
    p13,
    p14,
    p15,
    p16,
    p17,
    p18,
    p19,
    p20,
    p21,
    p22,
    p23,
    p24,
    p25,
    p26,
    p27,
    p28!!,
    p29,
    p30,
    p31,
    p32,
    p33,
    p34,
    p35,
    p36,
    p37!!,
    p38,
    p39,
    p40,
    p41,
    p42,
    p43,
    p44,
    p45,
    p46,
    p47!!,
    p48,
    p49,
    p50,
    p51,
    p52,
    p53,
    p54,
    p55,
    p56,
    p57,
    p58!!,
    p59,
    p60,
    p61,
    p62,
    p63,
    p64,
    p65,
    p66,
    p67,
    p68,
    p69,
    p70,
    p71,
    p72,
    p73,
    p74,
    p75,
    p76,
    p77,
    p78,
    p79,
    p80,
    p81,
    p82,
    p83,
    p84,
    p85,
    p86,
    p87,
    p88
  )
}
