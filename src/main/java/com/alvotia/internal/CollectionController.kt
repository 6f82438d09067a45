package com.alvotia.internal

internal class CollectionController(
    private val dispatcher: Dispatcher,
    private val eventBus: EventBus,
    private val remoteConfig: RemoteConfig,
    private val stateProvider: ApiIdentityProvider,
    private val telephonyCollector: TelephonyCollector,
    private val packageSource: DataSource,
    private val permissionChecker: PermissionChecker
) : Lifecycle2, CollectionContract {

    private var status: SdkState = Starting
    /**
     * Taken once at construction; either permission is enough. Later changes come only through
     * setActive.
     */
    private var active: Boolean = hasRequiredPermissions()

    override val isActive: Boolean get() = active

    override fun reset() {
        status = StoppedState
    }

    override fun hasRequiredPermissions(): Boolean {
        return permissionChecker.check(PERMISSION_A) ||
            permissionChecker.check(PERMISSION_B)
    }

    private val collectionCallback: NetworkTypeListener = NetworkTypeListener {
            state ->
        onState(state)
    }

    override fun start() {
        ThreadRunner.run(this) { startCollection(this) }
    }

    override fun pause() {
        StateController.pause(this)
    }

    override fun onConfigChanged(config: RemoteConfig) {
        StateController.refresh(this)
    }

    override fun resume() {
        // Status becomes Running immediately, before the listener is registered on the runner.
        status = RunningState
        ThreadRunner.run(this) { resumeCollection(this) }
    }

    private val retryAction: SensorListener = SensorListener { retry(this) }

    override fun currentState(): SdkState = status

    override fun stop() {
        ThreadRunner.run(this) { stopCollection(this) }
    }

    override fun setActive(value: Boolean) {
        active = value
    }

    override fun pauseWith(action: () -> Unit) {
        ThreadRunner.run(this) { pauseCollection(this, action) }
    }

    fun onState(state: ReadingResult) {
        ThreadRunner.run(this) { processState(state, this) }
    }

    fun scheduleRetry() {
        ThreadRunner.post(this) { checkPhonePermission(this) }
    }

    companion object {
        val LAST_STATE_KEY = ConstantsHolder.LAST_STATE.value
        val PHONE_STATE_KEY = ConstantsHolder.PHONE_STATE.value
        val ENABLED_KEY = ConstantsHolder.ENABLED.value
        val SHOW_ON_DENIED_KEY = ConstantsHolder.SHOW_ON_DENIED.value
        val ALT_FLAG_KEY = ConstantsHolder.ALT_FLAG.value
        val PERMISSION_A = ConstantsHolder.PERMISSION_A.value
        val PERMISSION_B = ConstantsHolder.PERMISSION_B.value

        /**
         * The collection listener is added only while active; the sensor retry listener is added
         * regardless.
         */
        fun resumeCollection(controller: CollectionController) {
            if (controller.active) controller.telephonyCollector.addListener(controller.collectionCallback)
            SdkLifecycle.addSensorListener(controller.retryAction)
        }

        fun retry(controller: CollectionController) = controller.scheduleRetry()

        fun startCollection(controller: CollectionController) {
            controller.telephonyCollector.addListener(controller.collectionCallback)
        }

        fun pauseCollection(
            controller: CollectionController,
            function: () -> Unit
        ) {
            if (controller.active) controller.telephonyCollector.removeListener(controller.collectionCallback)
            SdkLifecycle.removeSensorListener(controller.retryAction)
            // Paused is set after unregistering, and action runs last, on the runner's thread.
            controller.status = PausedState
            function()
        }

        fun stopCollection(controller: CollectionController) {
            controller.telephonyCollector.removeListener(controller.collectionCallback)
        }

        /**
         * Acts only when the permission result differs from the stored one. The first call after
         * nothing was stored counts as a change, provided the read returns no boolean.
         */
        fun checkPhonePermission(controller: CollectionController) {
            val hasPhoneStatePermission = controller.packageSource.hasPermission("android.permission.READ_PHONE_STATE")
            val registry = ComponentRegistry
            val key = PHONE_STATE_KEY
            val last = registry.read(key)
            if (last != hasPhoneStatePermission) {
                // The new value is stored before the listener is toggled. While inactive, only the
                // stored value is updated.
                registry.write(key, hasPhoneStatePermission)
                if (hasPhoneStatePermission && controller.active) {
                    controller.telephonyCollector.addListener(controller.collectionCallback)
                } else if (!hasPhoneStatePermission && controller.active) {
                    controller.telephonyCollector.removeListener(controller.collectionCallback)
                }
            }
        }

        fun processState(state: ReadingResult, controller: CollectionController) {
            val storedState = readStoredState()
            // Once a state is stored, a change that involves no denial, whether new or previous,
            // is only recorded. No event is posted.
            if (storedState != null &&
                storedState != DeniedResult &&
                state != DeniedResult
            ) {
                ComponentRegistry.writeInt(LAST_STATE_KEY, state.level)
                return
            }

            val optBoolean = controller.remoteConfig.config.get()
                .optBoolean(ENABLED_KEY, true)

            // Notifications are considered only when the identity is not DeviceCollector or the
            // remote enabled flag is false. A missing enabled flag counts as true.
            if (!controller.stateProvider.getIdentity().equals(DeviceCollector) ||
                !optBoolean
            ) {
                val showOnDenied = controller.remoteConfig.config.get()
                    .optBoolean(SHOW_ON_DENIED_KEY, false)

                if (showOnDenied && state == DeniedResult) {
                    controller.eventBus.publish(NotifyEvent(Reason.DENIED))
                } else {
                    // This still reads the previous level, because the new one is written only at
                    // the end.
                    val previousState = readStoredState()
                    val altFlag = controller.remoteConfig.config.get()
                        .optBoolean(ALT_FLAG_KEY, false)

                    // Posts only on a transition out of DeniedResult.
                    if (altFlag && previousState == DeniedResult && state != DeniedResult) {
                        controller.eventBus.publish(NotifyEvent(EmptyLabelSource.INSTANCE))
                    }
                }
            }

            // Every path ends by storing the new level, so the next call compares against it.
            ComponentRegistry.writeInt(LAST_STATE_KEY, state.level)
        }

        fun readStoredState(): ReadingResult? {
            return try {
                val value = ComponentRegistry.readInt(LAST_STATE_KEY)

                value?.let {
                    // Null when nothing is stored.
                    ReadingResultFactory.fromLevel(it)
                }
            } catch (e: Throwable) {
                // An unreadable stored value is removed, so later reads return null instead of
                // failing again.
                ComponentRegistry.remove(LAST_STATE_KEY)
                null
            }
        }
    }

    override fun getDispatcher(): Dispatcher = dispatcher
}
