package com.instacart.shopper.head.to.store.usecase

import androidx.appcompat.view.ContextThemeWrapper

/**
 * MapMarkerImageSubscribe reads appContext from here to load marker drawables.
 */
public class DownloadMapMarkerImageImpl(
    internal val appContext: ContextThemeWrapper,
)
