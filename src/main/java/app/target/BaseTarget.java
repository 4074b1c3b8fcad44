/*
 * Supplies an empty onDestroy for subclasses of this deprecated target base.
 */
package app.target;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    @Override
    public void onDestroy() {
    }
}
