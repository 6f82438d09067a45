package com.instacart.shopper.legal.licenses

import android.content.res.AssetManager

import com.squareup.moshi.Moshi

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject

/**
 * Holds the asset manager, Moshi and IO scheduler that license loading reads from.
 */
class LicensesProviderImpl @Inject constructor(
    internal val assetManager: AssetManager,
    internal val moshi: Moshi,
    internal val ioScheduler: Scheduler,
)
