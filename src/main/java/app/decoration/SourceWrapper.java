/*
 * Implements Wrapper by holding a single s_2 source in a public, reassignable field.
 */
package app.decoration;

import app.support.core.s_2;

public class SourceWrapper implements Wrapper {

    public s_2 source;

    public SourceWrapper(s_2 source) {
        this.source = source;
    }

}
