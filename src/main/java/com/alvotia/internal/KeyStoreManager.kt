package com.alvotia.internal

import android.security.keystore.KeyPermanentlyInvalidatedException
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * Owns one keystore key under keyAlias and counts how often it was found permanently invalidated
 * and recreated. The count is kept in the store under storageKey.
 */
internal class KeyStoreManager(
    private val dispatcher: Dispatcher,
    internal val keyStoreHelper: KeyStoreHelper,
    dependencies: FeatureDependencies,
    private val preferences: FeaturePreferences,
    private val networkState: NetworkStateSource,
) : ManagedFeature, FeatureLifecycle {

    override var state: FeatureState = FeatureCreated

    override val scope: Dispatcher get() = dispatcher

    /**
     * Computed once at construction from the network state and preferences. It does not follow
     * later changes unless it is reassigned.
     */
    override var enabled: Boolean = checkAvailability()

    internal fun recordAttempt(success: Boolean) {
        if (success) {
            // A success adds one to the stored count, or starts at 1 when nothing is stored yet.
            // For example, a stored count of 2 becomes 3 with the current time.
            val stats = StoreProvider.store.read(AttemptStatsReader, storageKey)
            val count = if (stats != null) stats.count + 1 else 1
            StoreProvider.store.write(storageKey, AttemptStats(count, System.currentTimeMillis()), AttemptStatsWriter)
        } else if (StoreProvider.store.read(AttemptStatsReader, storageKey) == null) {
            StoreProvider.store.write(storageKey, AttemptStats(0, System.currentTimeMillis()), AttemptStatsWriter)
        }
    }

    override fun scheduleInit() {
        FeatureTasks.submit(this) {
            if (ApiLevel.isAtLeast(24)) {
                attemptCipherInit(null)
            }
        }
    }

    override fun updateState(callback: StopCallback) {
        state = FeatureStopped
        callback.invoke()
    }

    override fun onSuccess() = FeatureEvents.notifySuccess(this)
    override fun onFailure(settings: RemoteConfig) = FeatureEvents.notifyFailure(this)
    override fun onCancel() = Unit

    override fun initialize() {
        state = FeatureInitialized
        // The key is created only when none can be read. An existing key is kept.
        if (
            ApiLevel.isAtLeast(24) &&
            enabled &&
            getSecretKey() == null
        ) {
            KeyStoreHelper.createKey(keyStoreHelper, keyAlias)
        }
    }

    override fun start() {
        state = FeatureStarted
        if (ApiLevel.isAtLeast(24) && enabled) {
            FeatureTasks.submit(this) { attemptCipherInit(null) }
        }
    }

    /**
     * Below API 24 this reports success with null and runs no check. If the task cannot be
     * submitted, it reports FeatureUnavailableException instead.
     */
    fun fetchAttemptStats(callback: StatsCallback) {
        if (ApiLevel.isAtLeast(24)) {
            if (!FeatureTasks.submit(this) { attemptCipherInit(callback) }) {
                callback.onResult(Result.failure(FeatureUnavailableException(storageKey)))
            }
            return
        }
        callback.onResult(Result.success(null))
    }

    override fun checkAvailability(): Boolean {
        // With no network the feature is unavailable, whatever the preference says.
        if (networkState.getState() == NoNetwork) return false
        return preferences.isEnabled(storageKey)
    }

    /**
     * Initializing a cipher with the key detects a permanently invalidated key,
     * which is then recreated and counted.
     */
    private fun attemptCipherInit(listener: ((Result<AttemptStats?>) -> Unit)?) {
        runCatching {
            // The key is created first when missing, so the init below runs against a key that
            // exists.
            if (getSecretKey() == null) KeyStoreHelper.createKey(keyStoreHelper, keyAlias)
            // A successful init means the key is still valid. It only seeds the record and leaves
            // the count as it was.
            Cipher.getInstance("AES/CBC/PKCS7Padding").init(Cipher.ENCRYPT_MODE, getSecretKey())
            recordAttempt(success = false)
            listener?.invoke(Result.success(StoreProvider.store.read(AttemptStatsReader, storageKey)))
        }.onFailure { err ->
            if (err is KeyPermanentlyInvalidatedException) {
                recordAttempt(success = true)
                KeyStoreHelper.createKey(keyStoreHelper, keyAlias)
                listener?.invoke(Result.success(StoreProvider.store.read(AttemptStatsReader, storageKey)))
            } else {
                listener?.invoke(Result.failure(err))
            }
        }
    }

    private fun getSecretKey(): SecretKey? =
        runCatching {
            // Load errors are ignored on their own, so getKey is still attempted. Any other error,
            // a missing keystore or a non-secret key all give null.
            runCatching { keyStoreHelper.keyStore?.load(null) }
            keyStoreHelper.keyStore?.getKey(keyAlias, null) as SecretKey?
        }.getOrNull()

    companion object {
        private val storageKey: String = EncodedStrings.KEYSTORE_STORAGE_KEY.value as String
        private val keyAlias: String = EncodedStrings.KEYSTORE_KEY_ALIAS.value as String
    }
}
