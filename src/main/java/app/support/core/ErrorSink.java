/*
 * Receives error text as a string; report is its single method.
 */
package app.support.core;

public interface ErrorSink {
    void report(String error);
}
