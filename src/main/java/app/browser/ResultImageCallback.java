/*
 * Single-method callback that hands a ResultImageFragment to its implementer.
 */
package app.browser;

public interface ResultImageCallback {
    void onResultAction(ResultImageFragment resultImageFragment);
}
