/*
 * Builds and caches the feature-flag manager and its dependencies, holding each one only through a
 * weak reference in a shared map keyed by the class's string form. Building the manager pulls the
 * configs provider and database cache from this same locator, plus the ordered executor from
 * PoolProvider. Once a referent is collected, the next call builds a new instance and replaces the
 * map entry. The getters are synchronized on this object, and the manager getter calls the other
 * two while it holds that reentrant lock.
 */
package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeatureFlagsCache
import com.instabug.library.featuresflags.caching.FeatureFlagsDbCache
import com.instabug.library.featuresflags.configs.CorePrefFeatureFlagsConfigs
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal object FeaturesFlagServiceLocator {

    /**
     * Public and mutable; a value lives only while some caller keeps a strong reference to it,
     * since the map keeps it only through a weak reference.
     */
    @JvmField
    val featureFlagObjectMap = LinkedHashMap<String, WeakReference<Any?>>()

    @JvmStatic
    @Synchronized
    fun getFeatureFlagsManager(): FeatureFlagsManager {
        val mapKey = FeatureFlagsManager::class.toString()
        val instance = getIfKeyRefExist(mapKey)
        return if (instance != null) {
            instance as FeatureFlagsManager
        } else {
            val configsProvider = getFeaturesFlagsConfigsProvider()
            val databaseManager = getFeaturesFlagDBManager()
            val executor = PoolProvider.getInstance().orderedExecutor
            FeatureFlagsManagerImpl(
                configsProvider,
                databaseManager,
                executor
            ).also {
                featureFlagObjectMap[mapKey] = WeakReference(it)
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getFeaturesFlagDBManager(): FeatureFlagsDbCache {
        // The stored value is always a FeatureFlagsCache, which must be a FeatureFlagsDbCache to
        // be returned here, so the cast below holds.
        val mapKey = FeatureFlagsCache::class.toString()
        val instance = getIfKeyRefExist(mapKey)
        return if (instance != null) {
            instance as FeatureFlagsDbCache
        } else {
            // If IBGDbManager.getInstance throws, the cache is still built, with a null database
            // manager, and that cache is stored and reused like any other.
            val dbcache = try {
                IBGDbManager.getInstance()
            } catch (e: Exception) {
                null
            }.let {
                FeatureFlagsCache(it)
            }
            featureFlagObjectMap[mapKey] = WeakReference(dbcache)
            dbcache
        }
    }

    @JvmStatic
    @Synchronized
    fun getFeaturesFlagsConfigsProvider(): FeatureFlagsConfigsProvider {
        val mapKey = FeatureFlagsConfigsProvider::class.toString()
        val ref = getIfKeyRefExist(mapKey)
        return if (ref != null) {
            ref as FeatureFlagsConfigsProvider
        } else {
            val configs = CorePrefFeatureFlagsConfigs()
            featureFlagObjectMap[mapKey] = WeakReference(configs)
            configs
        }
    }

    /**
     * Returns null both when no entry exists and when its referent has been collected; the getters
     * treat both cases the same way.
     */
    @JvmStatic
    fun getIfKeyRefExist(key: String): Any? = featureFlagObjectMap[key]?.get()
}
