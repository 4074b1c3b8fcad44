/*
 * Serializable lifecycle value holding one int code. The default constructor uses 1, and toString
 * prints it as AndroidLifeCycle{state=...}.
 */
package app.comment;

import java.io.Serializable;

public class LifeCycleState implements Serializable
{
    public final int state;

    public LifeCycleState()
    {
        this.state = 1;
    }

    public LifeCycleState(final int state)
    {
        this.state = state;
    }

    @Override
    public String toString()
    {
        return new StringBuilder("AndroidLifeCycle{")
                .append("state=").append(state)
                .append('}').toString();
    }
}
