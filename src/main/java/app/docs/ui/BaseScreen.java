/*
 * Hooks a screen implements: create its binding, apply configuration, attach listeners.
 */
package app.docs.ui;

import android.os.Bundle;

public interface BaseScreen<T> {
    T bindingView();

    void initConfig(Bundle bundle);

    void initListener();
}
