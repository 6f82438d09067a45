package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Applies session and flag updates to a {@link SessionState} through its runner.
 */
public final class SessionEventListener implements LocationCallbackHolder {

    public final SessionState state;

    public SessionEventListener(SessionState sessionState) {
        this.state = sessionState;
    }

    @Override
    public final void onUpdate(Session session) {
        SessionState sessionState = this.state;
        // The update is applied through ThreadRunner on the session state, not directly on the
        // calling thread.
        ThreadRunner.run(sessionState, () -> applySession(sessionState, session));
    }

    public static final void applySession(final SessionState sessionState, final Session session) {
        // Null sessions and sessions that don't match the stored one are ignored.
        if (session != null) {
            if (SessionComparator.matches(session, sessionState.readSession(false, true))) {
                // This is read before the put so resolveChange compares the new session against
                // the one it replaces.
                Session previous = SessionState.loadSession();

                ComponentRegistry.INSTANCE.put(SessionState.sessionKey, session, MergePolicy.INSTANCE);

                // A waiting callback takes precedence: it receives the stored session and is
                // cleared so it runs once, and no change event is posted.
                Function1 function1 = sessionState.pendingCallback;
                if (function1 != null) {
                    Result result = Result.box_impl(SessionState.loadSession());
                    function1.invoke(result);
                    sessionState.pendingCallback = null;
                    return;
                }
                Pair change = sessionState.resolveChange(session, previous);
                boolean booleanValue = (Boolean) change.component1();
                SettingKey settingKey = (SettingKey) change.component2();
                if (booleanValue && settingKey != null) {
                    sessionState.eventBus.post(new SessionEvent(settingKey));
                }
            }
        }
    }

    @Override
    public final void onFlagChanged(final String str, final boolean flag) {
        SessionState sessionState = this.state;
        ThreadRunner.run(sessionState, () -> applyFlag(sessionState, str, flag));
    }

    public static final void applyFlag(final SessionState sessionState, final String str, final boolean flag) {
        // Only a raised flag has any effect.
        if (!flag) {
            return;
        }
        if (sessionState.isActive()) {
            Function1 function1 = sessionState.pendingCallback;
            if (function1 != null) {
                Result result = Result.box_impl(SessionState.loadSession());
                function1.invoke(result);
                sessionState.pendingCallback = null;
                return;
            }
        }
        RemoteConfig remoteConfig = sessionState.settings;
        String flagKey = SessionState.flagKey;
        JSONObject values = (JSONObject) remoteConfig.values.get();
        // A missing key counts as true, so the default event is posted unless remote config turns
        // it off.
        if (values.optBoolean(flagKey, true)) {
            sessionState.eventBus.post(new SessionEvent(FlagValue.DEFAULT));
        }
    }
}
