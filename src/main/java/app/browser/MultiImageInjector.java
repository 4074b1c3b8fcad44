/*
 * Entry point that HiltBaseFragment.inject calls on the generated component.
 */
package app.browser;

public interface MultiImageInjector {
    void inject(MultiImageFragment multiImageFragment);
}
