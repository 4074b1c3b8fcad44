/*
 * One callback carries the save outcome; implementers must handle null.
 */
package contract;

/**
 * The snapshot editor as seen by its presenter: the saved picture's path on disk, or null when
 * saving failed.
 */
public interface SnapView {
    void setPathResult(String path);
}
