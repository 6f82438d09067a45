package com.instacart.telvaren.v2.data.remote;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * The $ belongs to this top-level class name and does not mark nesting.
 */
public final class RemoteDataModule_OkHttpClient$telvaren_releaseFactory implements Factory<OkHttpClient> {}
