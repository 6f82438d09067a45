// Stand-in for the device-signal SDK's SessionSettings, the session settings SessionTracker is given.
// SessionTracker reads none of them, so it has no members here.
package com.alvotia.internal;

public final class SessionSettings {
}
