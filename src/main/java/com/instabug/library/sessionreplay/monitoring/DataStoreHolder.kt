/*
 * Wraps a single SessionDataStore instance so it can be passed around.
 */
package com.instabug.library.sessionreplay.monitoring

internal class DataStoreHolder(val dataStore: SessionDataStore)
