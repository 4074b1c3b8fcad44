/*
 * Abstract subclass of PoolBase whose no-argument constructor always passes 3 to the parent
 * constructor.
 */
package app.core;

import app.pool.PoolBase;

public abstract class GenericBaseHolder<M> extends PoolBase {
    public GenericBaseHolder() {
        super(3);
    }
}
