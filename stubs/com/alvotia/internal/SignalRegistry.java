// Stand-in for the device-signal SDK's SignalRegistry: the registry of the signals the app asks for. SignalManager creates one and
// calls none of its members, so it has none here.
package com.alvotia.internal;

public final class SignalRegistry {
}
