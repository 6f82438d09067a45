/*
 * Interface extending q that adds a sync-enabled toggle, a call taking a session id and three
 * calls with no arguments.
 */
package com.instabug.library.sessionreplay.monitoring;

public interface t extends q {
    void a(boolean syncEnabled);

    void b(String sessionId);

    void a();

    void b();

    void c();
}
