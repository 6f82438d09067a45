/*
 * Declares callbacks for changes in active status, duration and session count.
 */
package com.instabug.library.sessionV3.manager;

public interface SessionV3Listener {
    void onActiveChanged(boolean active);

    void onDurationChanged(long duration);

    void onSessionCountChanged(int count);
}
