package app.pool;

/**
 * 可回收的对象，不再使用时调用 recycle() 以便复用。
 */
public interface Recyclable {
    /**
     * After this call the object may be reused, so callers must drop their references.
     */
    void recycle();
}
