/*
 * Abstract base whose only member is a `customize` hook with no arguments, which each concrete
 * subclass must implement.
 */
package com.instabug.library.sessionreplay.model;

public abstract class SRData {

    public abstract void customize();

}
