package app.ui.dialog;

/**
 * The generated component is cast to this type to inject a BaseActivity2.
 */
public interface FragmentInjector {
    void attachTo2(BaseActivity2 baseActivity2);
}
