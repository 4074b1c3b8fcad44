/*
 * Fills the fields of each activity from bindings held by the singleton component, and hands out
 * the view model factory and the fragment component builder for an activity. Every inject method
 * reads singletonComponent's provider fields, which are DoubleCheck-wrapped. As a result, all
 * activities share one AppPreferences, one AdsConsentManager, one NativeAdLoader and one set of
 * DAOs. getBannerAdHelper is the exception and builds a new BannerAdHelper on every call. Fragment
 * components built from here receive this instance, so they can pass their view model lookups back
 * to it.
 */
package app.di2;

import android.app.Activity;

import app.ads.BannerAdHelper;

import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfSignViewActivity_MembersInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureActivity_MembersInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * This self reference is handed to each FragmentComponentBuilder so that fragment components can
   * reach this activity component.
   */
  public final ActivityComponentImpl component = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Names ToolViewModel as the only class that Hilt view model creation covers here. The string
    // must equal the key returned by ViewModelComponentImpl.getHiltViewModelMap so that both sides
    // name the same class.
    java.util.Set<String> viewModelKeys = java.util.Collections.singleton("com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel");
    // A new builder is made on every call and carries only the shared components. The
    // SavedStateHandle and ViewModelLifecycle are set later through its setters, before build().
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonComponent, retainedComponent);
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
  }

  /**
   * Nothing is set on FeedbackActivity; the method exists to satisfy its injector interface.
   */
  @Override
  public void injectFeedbackActivity(FeedbackActivity instance) {
  }

  @Override
  public void injectSettingActivity(SettingActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
    // The AdsConsentManager comes from the double-checked instance in SingletonComponentImpl, so
    // every activity that gets one sees the same object.
    instance.googleMobileAdsConsentManager = singletonComponent.repositoryProvider.get();
  }

  @Override
  public void injectToolFileActivity(ToolFileActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
    // Each call to getBannerAdHelper builds a fresh helper, so this activity never shares its
    // banner helper with another screen.
    instance.bannerHelper = getBannerAdHelper();
  }

  @Override
  public void injectBlockFolderActivity(BlockFolderActivity instance) {
  }

  @Override
  public void injectLifeTimeSubscriptionActivity(LifeTimeSubscriptionActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectMainDocumentActivity(MainDocumentActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectViewDocumentActivity(ViewDocumentActivity instance) {
    // The field named favoriteDao receives the FavoriteDao taken from the single cached Room
    // database.
    instance.favoriteDao = singletonComponent.fileDaoProvider.get();
    instance.bannerHelper = getBannerAdHelper();
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectWalkThoughtActivity(WalkThoughtActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectPdfSignViewActivity(PdfSignViewActivity instance) {
    // The value goes through the members-injector helper instead of a direct field write, but it
    // is the same cached AppPreferences.
    PdfSignViewActivity_MembersInjector.injectSharedPref(instance, singletonComponent.sharedPrefProvider.get());
  }

  @Override
  public void injectSignatureActivity(SignatureActivity instance) {
    SignatureActivity_MembersInjector.injectSharedPref(instance, singletonComponent.sharedPrefProvider.get());
  }

  @Override
  public void injectCreateFileActivity(CreateFileActivity instance) {
    // The result is discarded. The call still creates the cached AppPreferences if nothing has
    // asked for it yet.
    singletonComponent.sharedPrefProvider.get();
    instance.bannerHelper = getBannerAdHelper();
  }

  @Override
  public void injectEditDocumentActivity(EditDocumentActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectLanguageActivity(LanguageActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
    // nativeAdHelper receives the cached NativeAdLoader, which is shared with the other screens
    // that take one.
    instance.nativeAdHelper = singletonComponent.viewModelRepoProvider.get();
  }

  @Override
  public void injectSnapDocActivity(SnapDocActivity instance) {
    instance.bannerHelper = getBannerAdHelper();
  }

  @Override
  public void injectTxtFileNewActivity(TxtFileNewActivity instance) {
    singletonComponent.sharedPrefProvider.get();
    instance.bannerHelper = getBannerAdHelper();
  }

  @Override
  public void injectSubscriptionActivity(SubscriptionActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectDetailDocTypeActivity(DetailDocTypeActivity instance) {
    instance.nativeAdHelper = singletonComponent.viewModelRepoProvider.get();
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // This component is passed along so that fragments can delegate getHiltInternalFactoryFactory
    // back to it.
    return new FragmentComponentBuilder(singletonComponent, retainedComponent, component);
  }

  @Override
  public void injectSplashMainActivity(SplashMainActivity instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
    // Nothing is stored here. The first get() creates the NotificationScheduler, which in turn
    // fetches AppPreferences.
    singletonComponent.preferenceRepositoryProvider.get();
    instance.googleMobileAdsConsentManager = singletonComponent.repositoryProvider.get();
  }

  @Override
  public void injectSnapResultActivity(SnapResultActivity instance) {
    instance.bannerHelper = getBannerAdHelper();
  }

  public final BannerAdHelper getBannerAdHelper() {
    // Takes the application Context from the context module, not the activity, together with the
    // shared AppPreferences. The result is not cached, so two calls give two different helpers.
    return new BannerAdHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.sharedPrefProvider.get());
  }
}
