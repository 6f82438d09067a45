/*
 * DataSource subclass with a static instance field that nothing in this class assigns, and one
 * NetworkManager created for each object.
 */
package com.instabug.library.session;

import com.instabug.library.internal.data.DataSource;
import com.instabug.library.networkv2.NetworkManager;

public final class SessionSyncManager extends DataSource {
    public static SessionSyncManager instance;
    public final NetworkManager networkManager = new NetworkManager();
}
