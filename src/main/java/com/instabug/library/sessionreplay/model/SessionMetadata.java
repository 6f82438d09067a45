/*
 * Final class with no members, so instances carry no data or behaviour.
 */
package com.instabug.library.sessionreplay.model;

public final class SessionMetadata {
}
