/*
 * Declares one preferences data store per cache name, each backed by a file named after that enum
 * entry's fileName; the delegate yields one shared instance per process.
 */
@file:JvmName("ByteStringCacheFactoryImplKt")

package com.instacart.shopper.bytestring.cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore

internal val Context.stateRpcDataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
    name = ByteStringCacheName.STATE_RPC_RESPONSE.fileName
)

internal val Context.batchDetailsDataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
    name = ByteStringCacheName.BATCH_DETAILS_TRIFLE_RESPONSE.fileName
)
