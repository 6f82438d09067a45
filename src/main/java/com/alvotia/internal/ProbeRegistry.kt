package com.alvotia.internal

internal object ProbeRegistry : () -> List<SettingKey> {
    /**
     * Builds a new list on each call, with all seventeen keys always in this order.
     */
    override fun invoke(): List<SettingKey> {
        return listOf(
            FirstSettingKey,
            SecondSettingKey,
            ThirdSettingKey,
            FourthSettingKey,
            FifthSettingKey,
            SixthSettingKey,
            SeventhSettingKey,
            EighthSettingKey,
            NinthSettingKey,
            TenthSettingKey,
            EleventhSettingKey,
            TwelfthSettingKey,
            ThirteenthSettingKey,
            FourteenthSettingKey,
            FifteenthSettingKey,
            SixteenthSettingKey,
            SeventeenthSettingKey,
        )
    }
}
