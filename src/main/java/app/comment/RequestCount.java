/*
 * Serializable holder for one mutable int count, which starts at zero.
 */
package app.comment;

import java.io.Serializable;

public class RequestCount implements Serializable {

    public int count;
}
