/*
 * SessionCache with a closed flag that starts false, plus a shared CodedMessage built from an
 * empty string and 0.
 */
package app.support.core;

import app.shared.CodedMessage;

public class SessionState implements SessionCache {
    public static final CodedMessage EMPTY_ERROR = new CodedMessage("", 0);

    public boolean closed = false;
}
