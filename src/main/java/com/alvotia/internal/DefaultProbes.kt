package com.alvotia.internal

public object DefaultProbes : () -> List<DefaultValues> {
    /**
     * Public, unlike the other default lists. Returns a new list of three states on each call.
     */
    override fun invoke(): List<DefaultValues> {
        return listOf(OnlineState, OfflineState, UnknownState)
    }
}
