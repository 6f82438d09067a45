// Stands in for the device-signal SDK's SessionInfo: the full record of a session that the SDK sends
// (SessionTracker fills it for a new session; PayloadTrimmer, which calls it TrimmableRecord, shrinks
// it), in the SDK's field order. The SDK's field names are hidden; these are the names PayloadTrimmer
// reads them by. The session id is the 37th field; the account id is null until the app sets one.
package com.alvotia.internal

class SessionInfo(
    @JvmField val firstText: String?,
    @JvmField val firstIdentifier: String?,
    @JvmField val secondText: String?,
    @JvmField val secondIdentifier: String?,
    @JvmField val thirdText: String?,
    @JvmField val firstValue: Any?,
    @JvmField val fourthText: String?,
    @JvmField val secondValue: Any?,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val fifthValue: Any?,
    @JvmField val sixthValue: Any?,
    @JvmField val fifthText: String?,
    @JvmField val sixthText: String?,
    @JvmField val seventhText: String?,
    @JvmField val eighthText: String?,
    @JvmField val ninthText: String?,
    @JvmField val thirdIdentifier: String?,
    @JvmField val seventhValue: Any?,
    @JvmField val firstLong: Long?,
    @JvmField val eighthValue: Any?,
    @JvmField val ninthValue: Any?,
    @JvmField val tenthText: String?,
    @JvmField val eleventhText: String?,
    @JvmField val tagList: List<*>?,
    @JvmField val hintList: List<*>?,
    @JvmField val tenthValue: Any?,
    @JvmField val eleventhValue: Any?,
    @JvmField val twelfthValue: Any?,
    @JvmField val thirteenthValue: Any?,
    @JvmField val fourteenthValue: Any?,
    @JvmField val fifteenthValue: Any?,
    @JvmField val twelfthText: String?,
    @JvmField val sixteenthValue: Any?,
    @JvmField val thirteenthText: String?,
    @JvmField val seventeenthValue: Any?,
    @JvmField val fourthIdentifier: String?,
    @JvmField val fourteenthText: String?,
    @JvmField val secondLong: Long?,
    @JvmField val eighteenthValue: Any?,
    @JvmField val fifteenthText: String?,
    @JvmField val sixteenthText: String?,
    @JvmField val nineteenthValue: Any?,
    @JvmField val seventeenthText: String?,
    @JvmField val eighteenthText: String?,
    @JvmField val twentiethValue: Any?,
    @JvmField val nineteenthText: String?,
    @JvmField val twentiethText: String?,
    @JvmField val firstList: List<*>?,
    @JvmField val twentyFirstText: String?,
    @JvmField val flagList: List<*>?,
    @JvmField val noteList: List<*>?,
    @JvmField val sourceList: List<*>?,
    @JvmField val integerValue: Int?,
    @JvmField val secondList: List<*>?,
    @JvmField val thirdList: List<*>?,
    @JvmField val fourthList: List<*>?,
    @JvmField val packageList: List<*>?,
    @JvmField val libraryList: List<*>?,
    @JvmField val keyList: List<*>?,
    @JvmField val labelList: List<*>?,
    @JvmField val twentySecondText: String?,
    @JvmField val thirdLong: Long?,
    @JvmField val fourthLong: Long?,
    @JvmField val twentyFirstValue: Any?
) {
    @JvmField
    var accountId: Long? = null

    @JvmField
    val sessionId: String? = fourthIdentifier
}
