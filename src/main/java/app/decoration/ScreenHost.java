/*
 * Marker interface with no members. ArticleListPresenter casts it to BaseBillingManager to use it.
 */
package app.decoration;

public interface ScreenHost {

}
