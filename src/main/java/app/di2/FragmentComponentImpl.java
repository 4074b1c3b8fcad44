/*
 * Fills the fields of fragments and dialogs with bindings from the singleton component. View model
 * factory lookups go up to the activity component instead of being built here, so a fragment and
 * its activity use the same view model key set. Some methods only call a provider's get() and
 * store nothing; that still creates the cached binding on first use. Methods with empty bodies set
 * nothing on their instance.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import app.browser.MultiImageFragment;
import app.browser.ResultImageFragment;
import app.dialog2.RemoveAdsDialog;
import app.docmenu.FavoriteFileFragment;
import app.docmenu.RecentFileFragment;
import app.folder.FolderFragment;
import app.folder.FolderListFragment;
import app.fragments.CreateFileFragment;
import app.fragments.TemplateFileFragment;
import app.toolselect.ToolSelectDialog;
import app.toolselect.ToolSelectFragment;
import app.ui.dialog.BlockFolderDialog;
import app.ui.dialog.DeleteFileDialog;
import app.ui.dialog.DeleteFileDialog2;
import app.ui.dialog.RenameFileDialog;
import app.ui.dialog.FileOptionDialog;
import app.ui.dialog.MoveToPageDialog;
import app.ui.dialog.NotificationQuestionDialog;
import app.ui.dialog.PasswordDialogFragment;
import app.ui.dialog.PremiumDiscountDialog;
import app.ui.dialog.QuitDialogFragment;
import app.ui.dialog.RateAppDialog;
import app.ui.dialog.RecentRemoveDialog;
import app.ui.dialog.RewardDialog;
import app.ui.dialog.TransferDialog;
import app.ui.tool.SelectFileFragment;
import app.ui.tool.ToolFragment;
import app.ui.tool.ToolInfoFragment;
import app.walkthrough.WalkThoughtDetailFragment;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.AsFileDialog;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfFragment;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent,
      Fragment fragmentParam) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so that fragments reuse the activity's view model key set and its
    // ViewModelComponentBuilder wiring. Each call still yields a new factory, because the activity
    // builds one per call.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectAsFileDialog(AsFileDialog instance) {
  }

  @Override
  public void injectPdfFragment(PdfFragment instance) {
  }

  @Override
  public void injectRemoveAdsDialog(RemoveAdsDialog instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectFileDetailDialog(RenameFileDialog instance) {
    // renameTextSource receives the FavoriteDao and renameErrorSource receives the RecentDao, and
    // both come from the one cached Room database.
    instance.renameTextSource = singletonComponent.fileDaoProvider.get();
    instance.renameErrorSource = singletonComponent.documentDaoProvider.get();
  }

  @Override
  public void injectDeleteFileDialog(DeleteFileDialog instance) {
  }

  @Override
  public void injectDeleteFileDialog2(DeleteFileDialog2 instance) {
  }

  @Override
  public void injectBlockFolderDialog(BlockFolderDialog instance) {
  }

  @Override
  public void injectPasswordDialogFragment(PasswordDialogFragment instance) {
  }

  @Override
  public void injectQuitDialogFragment(QuitDialogFragment instance) {
    // The NativeAdLoader is fetched but not kept, so its only effect is to create the shared
    // instance on first use.
    singletonComponent.viewModelRepoProvider.get();
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectRateAppDialog(RateAppDialog instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectRewardDialog(RewardDialog instance) {
    // This dialog names its field preferences, but it receives the same cached AppPreferences as
    // every other consumer.
    instance.preferences = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectTransferDialog(TransferDialog instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectToolSelectFragment(ToolSelectFragment instance) {
  }

  @Override
  public void injectTemplateFileFragment(TemplateFileFragment instance) {
    // The result is discarded; the call only makes sure the cached AppPreferences exists.
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectCreateFileFragment(CreateFileFragment instance) {
  }

  @Override
  public void injectRecentFileFragment(RecentFileFragment instance) {
    // All four values come from caching providers. The two DAOs are the same objects that App
    // receives, and the ad loader is the one handed to activities.
    instance.favoriteDao = singletonComponent.fileDaoProvider.get();
    instance.recentDao = singletonComponent.documentDaoProvider.get();
    instance.nativeAdHelper = singletonComponent.viewModelRepoProvider.get();
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectFileOptionDialog(FileOptionDialog instance) {
  }

  @Override
  public void injectFavoriteFileFragment(FavoriteFileFragment instance) {
    instance.nativeAdHelper = singletonComponent.viewModelRepoProvider.get();
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectNotificationQuestionDialog(NotificationQuestionDialog instance) {
    // NotificationQuestionDialog gets no field set; this call only creates AppPreferences if it
    // does not exist yet.
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectRecentRemoveDialog(RecentRemoveDialog instance) {
  }

  @Override
  public void injectMoveToPageDialog(MoveToPageDialog instance) {
  }

  @Override
  public void injectPremiumDiscountDialog(PremiumDiscountDialog instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectFolderListFragment(FolderListFragment instance) {
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectFolderFragment(FolderFragment instance) {
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectWalkThoughtDetailFragment(WalkThoughtDetailFragment instance) {
  }

  @Override
  public void injectToolFragment(ToolFragment instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectToolInfoFragment(ToolInfoFragment instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectSelectFileFragment(SelectFileFragment instance) {
    instance.sharedPref = singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectMultiImageFragment(MultiImageFragment instance) {
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectResultImageFragment(ResultImageFragment instance) {
    singletonComponent.sharedPrefProvider.get();
  }

  @Override
  public void injectToolSelectDialog(ToolSelectDialog instance) {
  }
}
