/*
 * Stores each reported session state in a shared volatile static field and, while holding the
 * singleton's lock, posts a core event when a session starts or finishes.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.v3Session.SessionV3State;

import kotlin.Unit;

public final class SessionV3Manager implements SessionV3StateObserver {
    public static volatile SessionV3State currentState;
    public static final SessionV3Manager instance = new SessionV3Manager();

    @Override
    public final void updateState(SessionV3State state) {
        synchronized (this) {
            currentState = state;
            // Any StartedState instance matches by type, but the finished case must equal the
            // FinishedState singleton; all other states are only stored.
            if (state instanceof SessionV3State.StartedState) {
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
            } else if (state.equals(SessionV3State.FinishedState.INSTANCE)) {
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
