/*
 * Runs the home screen. Setup builds the view binding by hand, then fills a document-type grid and
 * a two-page pager of Recent and Favorite tabs, and also sets up a daily reward record, a
 * multi-day discount event and a billing connection. Each resume first checks the transfer config,
 * then storage access: runtime permissions below API 30 and all-files access from API 30. Only
 * with access does it ask the presenter to load or reload files and open a URI the activity was
 * started with. Scan events from the event bus drive the refresh indicator, the type grid and a
 * one-time update check. The needsRefresh flag, permissionAttempts and the App-wide adsReady flag
 * carry state between resumes and permission results, and tab fragments reach the static instance
 * to show file dialogs in their own child fragment managers.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.iwgang.countdownview.CountdownView;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.Utilities;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ads.AdsConfig;

import app.doclist.DocTypeAdapter;
import app.doclist.TabFragmentAdapter;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BaseDialogFragment;
import app.docs.ui.BaseFragment;
import app.docs.ui.BasePresenter;

import app.billing.BillingManager;
import app.billing.BaseBillingManager;
import app.billing.PriceUtils;
import app.billing.ProductSkus;

import app.handlers.DialogClickListener;

import app.remoteconfig.TransferConfig;

import app.action.Action;

import app.config.DocFileProvider;
import app.config.DocTypes;

import n4.MainDocumentBinding;
import databinding.DialogPermissionBinding;

import app.ui.dialog.ActionClickListener;
import app.ui.dialog.DialogActionClickListener;
import app.ui.dialog.HomeClickListener;
import app.ui.dialog.MainClickListener;
import app.ui.dialog.MultiActionClickListener2;
import app.ui.dialog.PermissionDialogFragment;
import app.ui.dialog.PremiumDiscountDialog;
import app.ui.dialog.TransferDialog;

import app.event.SaveAsEvent;
import app.event.ScanFinishedEvent;
import app.event.ScanStartedEvent;

import app.docmenu.FavoriteFileFragment;
import app.docmenu.RecentFileFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.main.ActionHandler;
import app.ui.main.DocTypeClickHandler;
import app.ui.main.HiltBaseActivity;
import app.ui.main.RemoteConfigCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppPreferences;

import presenter.MainPresenter;

import refresh.RefreshAction;

import sdk.SupportSdkFactory;

import app.detaildoc.SearchClickListener;

import app.util2.DocumentUtilsKt;
import app.util2.PreferencesKt;
import app.util2.ViewExtensionsKt;

public final class MainDocumentActivity extends HiltBaseActivity implements Action,
        PremiumDiscountDialog.DiscountListener, TransferDialog.TransferListener
{
    public static final MainDocumentActivity Companion = null;
    /**
     * Both permissions are requested together with request code 100 below API 30, and onResume
     * treats storage as available only when each one is granted.
     */
    public static final String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Set on the first execute call, so the update check runs once per activity instance even
     * though execute runs again after every finished scan.
     */
    public boolean updateRequested;

    /**
     * Created in initConfig; execute throws if it runs before that.
     */
    public DocTypeAdapter adapterDocType;

    public NativeAd adHelper;

    /**
     * One-shot flag: when true, the next finished scan shows the reload snackbar and clears the
     * flag.
     */
    public boolean pendingReload;
    /**
     * Marks that storage access was missing at some point. The first resume or permission result
     * that then finds access granted calls reloadFiles instead of loadFiles and clears the flag.
     */
    public boolean needsRefresh;
    /**
     * Counts resumes below API 30 that found storage permission missing. Example: the first resume
     * requests permission and moves the count from 0 to 1, and a denial then does nothing. The
     * second resume requests again and moves it to 2, and a second denial now shows the permission
     * dialog. From the third missing resume on, only the dialog is shown.
     */
    public int permissionAttempts;
    /**
     * Set in initConfig with the Recent tab at index 0 and the Favorite tab at index 1; the pager,
     * the tab headers and the tag lookups all rely on that order.
     */
    public ArrayList<BaseFragment<?, ?>> tabFragments;
    public TabFragmentAdapter viewPagerAdapter;
    /**
     * Both tab colors are chosen in initConfig from the night-mode setting and applied by
     * setRecentTabSelected.
     */
    public int selectedTabColor;
    public int unselectedTabColor;
    /**
     * Holds the file name carried by the latest SaveAsEvent; it stays empty until one arrives.
     */
    public String saveAsName= "";
    /**
     * Set to true on every page selection, whether it comes from a swipe or from setCurrentItem.
     */
    public boolean userScrolled;
    public final boolean hasEventBus = true;

    /**
     * Always read through getSharedPref, which throws while this field is unset.
     */
    public AppPreferences sharedPref;

    // ============ BILLING ============
    public BillingManager billingManager = new BillingManager();

    /**
     * Only onPurchasesUpdated acts; the other callbacks leave all state unchanged.
     */
    public final BaseBillingManager.BillingListener purchaseListener = new BaseBillingManager.BillingListener()
    {
        @Override
        public void onConnected()
        {

        }

        @Override
        public void onDisconnected()
        {

        }

        @Override
        public void onPurchasesUpdated(List<String> purchases)
        {
            // The VIP flag is rewritten on every update, so it turns false again when the list
            // holds none of the known SKUs.
            boolean containsAny = PriceUtils.containsAny(purchases, ProductSkus.allSkus);
            getSharedPref().setVip(containsAny);
            Log.d("MainActivityLog", "onPurchasedList: "+ getSharedPref().isVip());
            if(containsAny){
                    // initConfig assigns tabFragments before it starts the billing connection, so
                    // this check throws only if an update arrives before setup.
                    ArrayList<BaseFragment<?, ?>> fragments = tabFragments;
                    if (fragments == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("tabFragments");
                        throw null;
                    }
                    int index = 0;
                    // The list supplies only the count. Each live tab fragment is looked up by the
                    // tag "f" plus its index, for example "f0" and "f1", and a tag with no
                    // fragment yet is skipped.
                    for(Object o : fragments)
                    {
                        int nextIndex = index + 1;
                        // The index can only turn negative by wrapping past Integer.MAX_VALUE, and
                        // this check turns that into an exception.
                        if (index < 0)
                        {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BaseFragment baseFragment = (BaseFragment) o;
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + index);
                        if (fragment != null)
                        {
                            Log.d("MainActivityLog", "onPurchasedList: " + fragment);
                            // Each tab type has its own refresh method; fragments of any other
                            // type are left alone.
                            if (fragment instanceof FavoriteFileFragment)
                            {
                                ((FavoriteFileFragment)fragment).refreshFileList();
                            }
                            else if (fragment instanceof RecentFileFragment)
                            {
                                ((RecentFileFragment)fragment).refreshList();
                            }
                        }
                        index = nextIndex;
                    }
            }
        }

        @Override
        public void onProductsLoaded() {
        }

        @Override
        public void onPurchaseFailed()
        {
        }

        @Override
        public void onError() {

        }
    };



    // ============ LIFECYCLE ============
    @Override
    public boolean getHasEventBus() {
        return hasEventBus;
    }

    @Override
    public MainDocumentBinding bindingView() {
        // Inflated without a parent, so the layout root itself is returned and becomes the binding
        // root, cast to ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the id being checked, so after a break it names the first required view that was
        // not found.
        int id;
        // Every required child is checked in order. The first null breaks out of the block to the
        // exception, and the binding is built only when all of them are present.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
            if (appbar == null) {
                break missingId;
            }
            id = R.id.btn_add;
            LinearLayout btnAdd = ViewBindings.findChildViewById(view, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.btn_create;
            AppCompatImageView btnCreate = ViewBindings.findChildViewById(view, id);
            if (btnCreate == null) {
                break missingId;
            }
            id = R.id.btn_recent;
            LinearLayout btnRecent = ViewBindings.findChildViewById(view, id);
            if (btnRecent == null) {
                break missingId;
            }
            id = R.id.btn_search;
            FrameLayout btnSearch = ViewBindings.findChildViewById(view, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btn_setting;
            FrameLayout btnSetting = ViewBindings.findChildViewById(view, id);
            if (btnSetting == null) {
                break missingId;
            }
            id = R.id.btn_top;
            AppCompatImageView btnTop = ViewBindings.findChildViewById(view, id);
            if (btnTop == null) {
                break missingId;
            }
            id = R.id.btn_vip;
            FrameLayout btnVip = ViewBindings.findChildViewById(view, id);
            if (btnVip == null) {
                break missingId;
            }
            id = R.id.countdownView;
            CountdownView countdownView = ViewBindings.findChildViewById(view, id);
            if (countdownView == null) {
                break missingId;
            }
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(view, id);
            if (iv1 == null) {
                break missingId;
            }
            id = R.id.layout_document;
            FrameLayout layoutDocument = ViewBindings.findChildViewById(view, id);
            if (layoutDocument == null) {
                break missingId;
            }
            id = R.id.layout_load_doc;
            ProgressBar layoutLoadDoc = ViewBindings.findChildViewById(view, id);
            if (layoutLoadDoc == null) {
                break missingId;
            }
            id = R.id.layout_main;
            SmartRefreshLayout layoutMain = ViewBindings.findChildViewById(view, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(view, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.lnGroupDiscount;
            ConstraintLayout lnGroupDiscount = ViewBindings.findChildViewById(view, id);
            if (lnGroupDiscount == null) {
                break missingId;
            }
            id = R.id.rec_group;
            RecyclerView recGroup = ViewBindings.findChildViewById(view, id);
            if (recGroup == null) {
                break missingId;
            }
            id = R.id.sha_btn_create;
            ShadowLayout shaBtnCreate = ViewBindings.findChildViewById(view, id);
            if (shaBtnCreate == null) {
                break missingId;
            }
            id = R.id.tabs;
            LinearLayout tabs = ViewBindings.findChildViewById(view, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.tev_add;
            TextView tevAdd = ViewBindings.findChildViewById(view, id);
            if (tevAdd == null) {
                break missingId;
            }
            id = R.id.tev_recent;
            TextView tevRecent = ViewBindings.findChildViewById(view, id);
            if (tevRecent == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = ViewBindings.findChildViewById(view, id);
            if (tevTitle == null) {
                break missingId;
            }
            id = R.id.view_add;
            View viewAdd = ViewBindings.findChildViewById(view, id);
            if (viewAdd == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.view_recent;
            View viewRecent = ViewBindings.findChildViewById(view, id);
            if (viewRecent == null) {
                break missingId;
            }
            return new MainDocumentBinding((ConstraintLayout) view, appbar, btnAdd, btnCreate, btnRecent,
                    btnSearch, btnSetting, btnTop, btnVip, countdownView, iv1, layoutDocument, layoutLoadDoc,
                    layoutMain, layoutTitle, lnGroupDiscount, recGroup, shaBtnCreate, tabs, tevAdd, tevRecent,
                    tevTitle, viewAdd, viewPager, viewRecent);
        }
        // Example: with btn_vip absent, the message ends with the full resource name of that id,
        // in the form package:id/btn_vip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process with status 1 in place of the default back handling, so no finish
        // or back-stack navigation takes place here.
        System.exit(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoaded(ScanFinishedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        execute();
        ((MainDocumentBinding)getBinding()).layoutMain.finishRefresh();

        // The reload snackbar appears at most once for each time pendingReload is set.
        if (pendingReload) {
            ViewPager2 viewPager = ((MainDocumentBinding)getBinding()).viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
            DocumentUtilsKt.showSnackBar(this, viewPager, R.string.title_reload);
            pendingReload = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoading(ScanStartedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((MainDocumentBinding)getBinding()).layoutMain.autoRefreshAnimationOnly();
    }

    // ============ SAVE AS ============
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSaveAs(SaveAsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((MainDocumentBinding)getBinding()).viewPager.setCurrentItem(1);
        // Sets the headers directly because the page callback fires only when the page changes,
        // and it does not change if page 1 was already shown.
        setRecentTabSelected(false);
        saveAsName = event.fileName;
    }

    // ============ PERMISSION ============
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request made in onResume with code 100 is handled here; any other code goes
        // only to the superclass.
        if (requestCode == 100) {
            // An empty result array, which Android returns when the request was interrupted,
            // counts as not granted.
            boolean allGranted = grantResults.length != 0;
            if (allGranted) {
                int deniedCount = 0;
                for (int result : grantResults) {
                    // -1 is PackageManager.PERMISSION_DENIED, and a single denial makes the whole
                    // request fail.
                    if (result == -1) {
                        deniedCount++;
                    }
                }
                allGranted = deniedCount == 0;
            }

            if (allGranted) {
                // The provider's scanStatus is reset to 0 before reloading, but only after an
                // earlier pass that found access missing.
                if (needsRefresh) {
                    DocFileProvider provider = DocFileProvider.instance;
                    DocFileProvider.scanStatus = 0;
                }
                needsRefresh = false;

                // The presenter may be null, and then nothing is loaded.
                MainPresenter presenter = (MainPresenter) getPresenter();
                if (presenter != null) {
                    presenter.reloadFiles();
                }

                // Opens the URI the activity was started with now that files can be read;
                // changeMainScreen itself limits this to one opening.
                Uri data = getIntent().getData();
                if (data != null) {
                    changeMainScreen(data);
                }
            } else if (permissionAttempts == 2) {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the transfer config asks for its dialog, that dialog replaces the whole resume
        // flow. adsReady is cleared so a start URI is not opened, and the return skips the
        // permission check and file loading.
        TransferConfig config = getSharedPref().getTransferConfig();
        Log.d("MainActivityLog", "getTransferD29: " + config.idTransfer);
        if (config.showDialog) {
            App.getInstance().adsReady = false;
            DocumentUtilsKt.showBaseDialog(this, new TransferDialog());
            return;
        }

        // Below API 30 storage access comes from the two runtime permissions. From API 30 on it
        // comes from all-files access, checked with Environment.isExternalStorageManager.
        if (Build.VERSION.SDK_INT < 30) {
            boolean hasAllPermissions = true;
            for (String permission : storagePermissions) {
                // 0 is PackageManager.PERMISSION_GRANTED, and the loop stops at the first
                // permission that is not granted.
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    hasAllPermissions = false;
                    break;
                }
            }

            if (!hasAllPermissions) {
                needsRefresh = true;

                if (permissionAttempts < 2) {
                    ActivityCompat.requestPermissions(this, storagePermissions, 100);
                } else {
                    showPermissionDialog();
                }
                // Counted after the request or the dialog, so the first two missing passes use the
                // system prompt.
                permissionAttempts++;
            } else {
                // A pass that follows missing access reloads the files; a normal pass only loads
                // them.
                if (needsRefresh) {
                    MainPresenter presenter = (MainPresenter) getPresenter();
                    if (presenter != null) {
                        presenter.reloadFiles();
                    }
                    needsRefresh = false;
                } else {
                    MainPresenter presenter = (MainPresenter) getPresenter();
                    if (presenter != null) {
                        presenter.loadFiles();
                    }
                }

                Uri data = getIntent().getData();
                if (data != null) {
                    changeMainScreen(data);
                }
            }
        } else {
            // From API 30 no system request is made, and the dialog is shown on each resume until
            // all-files access is granted.
            if (!Environment.isExternalStorageManager()) {
                needsRefresh = true;
                showPermissionDialog();
            } else {
                if (needsRefresh) {
                    MainPresenter presenter = (MainPresenter) getPresenter();
                    if (presenter != null) {
                        presenter.reloadFiles();
                    }
                    needsRefresh = false;
                } else {
                    MainPresenter presenter = (MainPresenter) getPresenter();
                    if (presenter != null) {
                        presenter.loadFiles();
                    }
                }

                Uri data = getIntent().getData();
                if (data != null) {
                    changeMainScreen(data);
                }
            }
        }
    }

    /**
     * Opens the given URI only while App.adsReady is true, then clears the flag, so repeated
     * resumes with the same start intent open the document once. initConfig sets the flag only on
     * a fresh start that carried a URI.
     */
    public final void changeMainScreen(Uri data) {
        if (App.getInstance().adsReady) {
            Log.d("hahahaha", "changeMainScreen: " + getIntent().getData());
            DocumentUtilsKt.openDocument(this, data, 0, false, false, false,
                    true, 0, null, true, 222);
            App.getInstance().adsReady = false;
        }
    }

    /**
     * Also sets needsRefresh, so the next pass that finds access granted reloads the file lists.
     */
    public final void showPermissionDialog() {
        BaseDialogFragment<DialogPermissionBinding> dialog = new PermissionDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        dialog.show(fragmentManager, PermissionDialogFragment.class.getSimpleName());
        needsRefresh = true;
    }

    @Override
    public void onFinished() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(
                Reflection.getOrCreateKotlinClass(PremiumDiscountDialog.class).getSimpleName());
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    @Override
    public void onConfirm() {
        TransferConfig config = getSharedPref().getTransferConfig();

        if (config.idTransfer.length() == 0) {
            DocumentUtilsKt.showToast(this, R.string.sodk_editor_error_opening);
            return;
        }

        // Builds an explicit intent to another app's entry activity. It carries the start URI with
        // read permission granted, so that app can open the same document.
        Intent intent = new Intent();
        Uri uri = getIntent().getData();
        if (uri != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
        }

        intent.setClassName("com.documentreader.documentviewer.office",
                "com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity");

        // If that activity cannot be started, the Play Store listing for idTransfer opens instead,
        // and a failure there is ignored.
        try {
            startActivity(intent);
        } catch (Exception e) {
            String idRemake = config.idTransfer;
            if (idRemake.length() != 0) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + idRemake)));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final boolean isTopButtonVisible() {
        AppCompatImageView topButton = ((MainDocumentBinding)getBinding()).btnTop;
        Intrinsics.checkNotNullExpressionValue(topButton, "binding.btnTop");
        return topButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the background color of the doc type whose id matches the file's type, with main_color
     * as the default; if several types match, the last one wins. After opening, the Recent tab
     * reloads so the opened file shows there.
     */
    public final void openFile(DocFile file) {
        DocTypes docTypes = DocTypes.INSTANCE;
        Iterator<DocType> iterator = DocTypes.allTypes.iterator();
        int color = R.color.main_color;
        while (iterator.hasNext()) {
            DocType type = iterator.next();
            if (type.getId() == file.getIdType()) {
                color = type.getColorBackgroundId();
            }
        }
        DocumentUtilsKt.openDocumentFile(this, file, 0, false, false, file.isFavorite(),
                false, color, false, 174);

        // tabFragments must already be set by initConfig, or size() throws NullPointerException.
        for(int i = 0; i < tabFragments.size(); i++)
        {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + i);
            // Only the Recent tab reloads here; the Favorite tab is left as it is.
            if (fragment instanceof RecentFileFragment) {
                ((RecentFileFragment)fragment).refreshList();
            }
        }
    }

    public final void setTopButtonVisible(boolean visible) {
        if (visible) {
            AppCompatImageView topButton = ((MainDocumentBinding)getBinding()).btnTop;
            Intrinsics.checkNotNullExpressionValue(topButton, "binding.btnTop");
            ViewExtensionsKt.setVisible(topButton);
        } else {
            AppCompatImageView topButton = ((MainDocumentBinding)getBinding()).btnTop;
            Intrinsics.checkNotNullExpressionValue(topButton, "binding.btnTop");
            ViewExtensionsKt.setGone(topButton);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming sharedPref when the field has not been
     * set, instead of returning null.
     */
    public final AppPreferences getSharedPref() {
        AppPreferences prefs = sharedPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        return prefs;
    }

    // ============ SETUP ============
    @Override
    public void initConfig(Bundle savedInstanceState) {
        // Set first so tab fragments can reach this activity through the static instance as soon
        // as setup starts.
        instance = this;
        SupportSdkFactory.assets = getApplicationContext().getAssets();

        // The view-file counter is reset to 0 on every setup of this screen.
        SharedPreferences.Editor editor = getSharedPref().prefs.edit();
        editor.putLong("view_file_count", 0L);
        editor.apply();

        if (!getSharedPref().isOpenApp()) {
            PreferencesKt.putBooleanPref(getSharedPref().prefs, "open_app", true);
        }

        Configuration config = getResources().getConfiguration();
        // Only the night bits of uiMode decide the theme. In night mode the title and app bar keep
        // their layout colors, while day mode overrides them.
        boolean isDarkMode = (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        if (isDarkMode) {
            selectedTabColor = getColor(R.color.white);
            unselectedTabColor = getColor(R.color.main_tab_unselected);
        } else {
            ((MainDocumentBinding)getBinding()).layoutTitle.setBackgroundColor(getColor(R.color.main_color));
            ((MainDocumentBinding)getBinding()).tevTitle.setTextColor(getColor(R.color.white));
            ((MainDocumentBinding)getBinding()).appbar.setBackgroundColor(getColor(R.color.white));
            selectedTabColor = getColor(R.color.main_tab_selected);
            unselectedTabColor = getColor(R.color.main_tab_unselected);
        }

        DocTypeClickHandler clickHandler = new DocTypeClickHandler(this);
        // The grid starts with every known doc type; execute replaces that list with
        // DocFileProvider.docTypes after each scan.
        adapterDocType = new DocTypeAdapter(clickHandler);
        ((MainDocumentBinding)getBinding()).recGroup.setAdapter(adapterDocType);

        DocTypes docTypes = DocTypes.INSTANCE;
        adapterDocType.set(DocTypes.allTypes);

        // This order fixes the page mapping used everywhere else: page 0 is the Recent tab and
        // page 1 the Favorite tab.
        tabFragments = CollectionsKt.arrayListOf(new BaseFragment<?, ?>[]{
                new RecentFileFragment(),
                new FavoriteFileFragment()
        });

        // With an offscreen limit of 2, both pages stay alive once created, so a lookup by either
        // page's tag can find its fragment.
        viewPagerAdapter = new TabFragmentAdapter(this, tabFragments);
        ((MainDocumentBinding)getBinding()).viewPager.setOffscreenPageLimit(2);
        ((MainDocumentBinding)getBinding()).viewPager.setAdapter(viewPagerAdapter);

        // The daily reward record is recreated when none exists or when its date, formatted
        // MM-dd-yyyy in English, differs from today's. It is then saved with today's date and the
        // values 0 and 2.
        UserReward reward = getSharedPref().getUserReward();
        boolean needsInit = reward == null;

        if (!needsInit) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
            calendar.setTimeInMillis(currentTime);
            String dateStr = formatter.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dateStr, "formatter.format(calendar.time)");

            // A plain string compare of the two date texts, so any difference, including a change
            // of format, starts a new record.
            needsInit = !Intrinsics.areEqual(dateStr, reward.getCurrentDate());
        }

        if (needsInit) {
            AppPreferences prefs = getSharedPref();
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
            calendar.setTimeInMillis(currentTime);
            String dateStr = formatter.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dateStr, "formatter.format(calendar.time)");
            prefs.saveUserReward(new UserReward(dateStr, 0, 2));
        }

        // The editor library gets its storage and file database before any document can be opened
        // from this screen.
        Utilities.setPersistentStorage(new com.artifex.sonui.PersistentStorageImpl());
        SOFileDatabase.init(this);

        // Marks a URI to open only on a fresh start. After a configuration change
        // savedInstanceState is non-null, so the same URI is not opened again.
        if (savedInstanceState == null && getIntent().getData() != null) {
            App.getInstance().adsReady = true;
        }

        // Visit timestamps that drive the discount event state
        AppPreferences prefs = getSharedPref();
        long currentTime = System.currentTimeMillis();
        // time_3 as stored before this launch; state 1 moves to 2 once 24 hours (86400000 ms) have
        // passed since it.
        long time3 = PreferencesKt.getLongPref(prefs.prefs, "time_3", 0L, 2);
        long timeDiff = currentTime - time3;

        if (timeDiff >= 86400000L && prefs.getEventState() == 1) {
            prefs.saveEventState(2);
        }

        // Each launch advances the visit record by at most one step, and each step needs 24 hours
        // after the previous stamp. Example: a first launch sets time_1, and a launch 12 hours
        // later changes nothing. A launch 30 hours after time_1 sets time_2, and one 25 hours
        // after that sets time_3.
        if (PreferencesKt.getLongPref(prefs.prefs, "time_1", 0L, 2) == 0L) {
            PreferencesKt.putLongPref(prefs.prefs, "time_1", currentTime);
        } else if (PreferencesKt.getLongPref(prefs.prefs, "time_2", 0L, 2) == 0L) {
            long time1 = PreferencesKt.getLongPref(prefs.prefs, "time_1", 0L, 2);
            if (currentTime - 86400000L >= time1) {
                PreferencesKt.putLongPref(prefs.prefs, "time_2", System.currentTimeMillis());
            }
        } else if (PreferencesKt.getLongPref(prefs.prefs, "time_3", 0L, 2) == 0L) {
            long time2 = PreferencesKt.getLongPref(prefs.prefs, "time_2", 0L, 2);
            if (currentTime - 86400000L >= time2) {
                PreferencesKt.putLongPref(prefs.prefs, "time_3", currentTime);
            }
        }

        long time1 = PreferencesKt.getLongPref(prefs.prefs, "time_1", 0L, 2);
        long time2 = PreferencesKt.getLongPref(prefs.prefs, "time_2", 0L, 2);
        time3 = PreferencesKt.getLongPref(prefs.prefs, "time_3", 0L, 2);
        // The record stays valid while time_3 is unset, or while now is within CACHE_DURATION of
        // time_3 and time_3 is within CACHE_DURATION of time_1. Otherwise it restarts with now as
        // time_1, the other stamps cleared, state 0 and event_showed false.
        boolean isValid = (currentTime - time3 <= AppPreferences.CACHE_DURATION &&
                time3 - time1 <= AppPreferences.CACHE_DURATION) || (time3 == 0L);

        if (isValid) {
            // State moves from 0 to 1 only once all three stamps exist; states 1 and 2 are kept as
            // they are.
            if (time1 != 0L && time2 != 0L && time3 != 0L && prefs.getEventState() == 0) {
                prefs.saveEventState(1);
            }
        } else {
            PreferencesKt.putLongPref(prefs.prefs, "time_1", currentTime);
            PreferencesKt.putLongPref(prefs.prefs, "time_2", 0L);
            PreferencesKt.putLongPref(prefs.prefs, "time_3", 0L);
            prefs.saveEventState(0);
            PreferencesKt.putBooleanPref(prefs.prefs, "event_showed", false);
        }

        if (prefs.getEventState() == 1) {
            // The remaining event time is 24 hours minus the time since time_3, using the time_3
            // re-read after the steps above. Example: time_3 set 6 hours ago gives 86400000 -
            // 21600000 = 64800000 ms, which is 18 hours.
            long countdownTime = 86400000L - (currentTime - time3);
            PreferencesKt.putLongPref(prefs.prefs, "count_down_event", countdownTime);
        }

        // The banner appears only for state 1, a non-VIP user and AdsConfig.eventDiscount50 on; in
        // every other case the group is hidden.
        boolean canShowEvent = prefs.getEventState() == 1 && !getSharedPref().isVip() && AdsConfig.eventDiscount50;

        if (canShowEvent) {
            View discountGroup = ((MainDocumentBinding)getBinding()).lnGroupDiscount;
            Intrinsics.checkNotNullExpressionValue(discountGroup, "binding.lnGroupDiscount");
            discountGroup.setVisibility(View.VISIBLE);

            CountdownView countdown = ((MainDocumentBinding)getBinding()).countdownView;
            long remainTime = PreferencesKt.getLongPref(getSharedPref().prefs, "count_down_event", 0L, 2);
            // The countdown starts from the stored value and calls RemoteConfigCallback when it
            // ends.
            countdown.start(remainTime);
            ((MainDocumentBinding)getBinding()).countdownView.setOnCountdownEndListener(new RemoteConfigCallback(this));

            SharedPreferences discountPrefs = getSharedPref().prefs;
            Intrinsics.checkNotNullParameter(discountPrefs, "<this>");
            // The discount dialog opens on its own only while event_showed is false, but tapping
            // the banner opens it at any time.
            boolean eventShown = discountPrefs.getBoolean("event_showed", false);

            if (!eventShown) {
                DocumentUtilsKt.showBaseDialog(this,
                        PremiumDiscountDialog.newInstance(PreferencesKt.getLongPref(getSharedPref().prefs, "count_down_event", 0L, 2)));
            }
        } else {
            View discountGroup = ((MainDocumentBinding)getBinding()).lnGroupDiscount;
            Intrinsics.checkNotNullExpressionValue(discountGroup, "binding.lnGroupDiscount");
            discountGroup.setVisibility(View.GONE);
        }

        // The listener is attached before the connection starts, so purchase updates reach it; its
        // handler uses tabFragments, which is assigned above.
        billingManager.setListener(purchaseListener);
        billingManager.setSubsSkus(ProductSkus.subscriptionSkus);
        billingManager.setInAppSkus(ProductSkus.lifetimeSkus);
        billingManager.startConnection(this);
    }


    /**
     * Runs after each finished scan. The grid shows the scanned doc types and the loader is
     * hidden, and the update check below runs only on the first call.
     */
    @Override
    public void execute() {
        DocTypeAdapter typeAdapter = adapterDocType;
        if (typeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocType");
            throw null;
        }
        typeAdapter.set(DocFileProvider.docTypes);
        ProgressBar loadingBar = ((MainDocumentBinding)getBinding()).layoutLoadDoc;
        Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.layoutLoadDoc");
        ViewExtensionsKt.setGone(loadingBar);

        if (!updateRequested) {
            updateRequested = true;
            // The lookup is asynchronous, and only a successful result reaches UpdateCheckAction;
            // a failure is not handled here.
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
            Intrinsics.checkNotNullExpressionValue(updateManager, "create(this)");
            Task infoTask = updateManager.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(infoTask, "appUpdateManager.appUpdateInfo");

            UpdateCheckAction updateAction = new UpdateCheckAction();
            infoTask.addOnSuccessListener(updateAction::invoke);
        }


    }

    @Override
    public void initListener() {
        ((MainDocumentBinding)getBinding()).btnSearch.setOnClickListener(new ActionClickListener(this, 4));
        ((MainDocumentBinding)getBinding()).btnSetting.setOnClickListener(new DialogActionClickListener(this, 4));
        ((MainDocumentBinding)getBinding()).btnVip.setOnClickListener(new DialogClickListener(this, 4));
        ((MainDocumentBinding)getBinding()).btnRecent.setOnClickListener(new app.handlers.ActionClickListener(this, 4));
        ((MainDocumentBinding)getBinding()).btnAdd.setOnClickListener(new MainClickListener(this, 3));

        ((MainDocumentBinding)getBinding()).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the headers, matching the two tabs built in
                // initConfig.
                userScrolled = true;
                switch (position) {
                    case 0:
                        setRecentTabSelected(true);
                        break;
                    case 1:
                        setRecentTabSelected(false);
                        break;
                }
            }
        });

        ((MainDocumentBinding)getBinding()).btnCreate.setOnClickListener(new HomeClickListener(this, 2));
        ((MainDocumentBinding)getBinding()).btnTop.setOnClickListener(new MultiActionClickListener2(this, 3));

        // SmartRefreshLayout listener
        ((MainDocumentBinding)getBinding()).layoutMain.setOnRefreshListener(new RefreshAction(this, 2));

        // The discount banner gets a single-click listener that opens the discount dialog with the
        // banner's current remaining time.
        ConstraintLayout discountGroup = ((MainDocumentBinding)getBinding()).lnGroupDiscount;
        Intrinsics.checkNotNullExpressionValue(discountGroup, "binding.lnGroupDiscount");

        final class DiscountClickAction extends Lambda implements Function1
        {
            public DiscountClickAction()
            {
                super(1);
            }

            @Override
            public Object invoke(Object v)
            {
                Intrinsics.checkNotNullParameter((View)v, "it");
                BaseActivity2 activity = MainDocumentActivity.this;
                // Read from the running countdown view, so the dialog continues from the time the
                // banner shows.
                long remainTime = ((MainDocumentBinding)activity.getBinding()).countdownView.getRemainTime();
                DocumentUtilsKt.showBaseDialog(activity, PremiumDiscountDialog.newInstance(remainTime));
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnSingleClickListener(discountGroup, 0L, new DiscountClickAction(), 1);
    }


    // ============ ACTIONS ============
    private final class UpdateCheckAction extends Lambda implements Function1 {
        public UpdateCheckAction() {
            super(1);
        }

        @Override
        public Object invoke(Object updateInfo) {
            // 2 is UpdateAvailability.UPDATE_AVAILABLE; for any other value nothing is shown.
            boolean updateAvailable = ((AppUpdateInfo)updateInfo).updateAvailability() == 2;
            if (updateAvailable) {
                View rootView = ((MainDocumentBinding)getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                BaseActivity2 activity = MainDocumentActivity.this;

                String message = rootView.getResources().getString(R.string.setting_require_update);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(messageRes)");

                Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
                // A repeat count of 5 plays the shake six times in all on the settings button.
                Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
                shakeAnim.setRepeatCount(5);
                ((MainDocumentBinding)activity.getBinding()).btnSetting.startAnimation(shakeAnim);

                // The snackbar action, labelled with the settings title, is handled by
                // SearchClickListener.
                SearchClickListener searchListener = new SearchClickListener(activity, 4);
                CharSequence openText = snackbar.getContext().getText(R.string.setting_title);
                snackbar.setAction(openText, searchListener);
                snackbar.show();
            }
            return Unit.INSTANCE;
        }
    }

    // ============ TAB HANDLING ============
    public final void setRecentTabSelected(boolean isRecent) {
        // true highlights the first header, tevRecent, and shows viewRecent; false highlights
        // tevAdd and shows viewAdd. After each call exactly one of the two indicator views is
        // shown.
        if (isRecent) {
            ((MainDocumentBinding)getBinding()).tevRecent.setTextColor(selectedTabColor);
            View viewRecent = ((MainDocumentBinding)getBinding()).viewRecent;
            Intrinsics.checkNotNullExpressionValue(viewRecent, "binding.viewRecent");
            ViewExtensionsKt.setVisible(viewRecent);

            ((MainDocumentBinding)getBinding()).tevAdd.setTextColor(unselectedTabColor);
            View viewAdd = ((MainDocumentBinding)getBinding()).viewAdd;
            Intrinsics.checkNotNullExpressionValue(viewAdd, "binding.viewAdd");
            ViewExtensionsKt.setGone(viewAdd);
        } else {
            ((MainDocumentBinding)getBinding()).tevAdd.setTextColor(selectedTabColor);
            View viewAdd = ((MainDocumentBinding)getBinding()).viewAdd;
            Intrinsics.checkNotNullExpressionValue(viewAdd, "binding.viewAdd");
            ViewExtensionsKt.setVisible(viewAdd);

            ((MainDocumentBinding)getBinding()).tevRecent.setTextColor(unselectedTabColor);
            View viewRecent = ((MainDocumentBinding)getBinding()).viewRecent;
            Intrinsics.checkNotNullExpressionValue(viewRecent, "binding.viewRecent");
            ViewExtensionsKt.setGone(viewRecent);
        }
    }

    // ============ PRESENTER ============
    @Override
    public BasePresenter initPresenter() {
        // MainPresenter is built with this activity for both arguments; its loadFiles and
        // reloadFiles are triggered from onResume and from the permission result.
        return new MainPresenter(this, this);
    }

    // ============ FILE LIST ACTIONS (the tab fragments call these) ============
    /** The running home screen, set when it is set up. */
    public static MainDocumentActivity instance;

    /** Files picked in the Last-30-days tab and the position picked in the Recent tab. */
    public ArrayList<DocFile> selectedDocFiles = new ArrayList<>();
    /**
     * -1 means no row is picked in the Recent tab.
     */
    public int recentSelectDocFilePos = -1;

    /** The fragment manager of the shown tab, whose fragment listens to the file dialogs. */
    private FragmentManager currentTabFragmentManager() {
        // The shown page's fragment is found by the tag "f" plus the current pager item; if none
        // exists yet, the activity's own manager is used.
        Fragment tab = getSupportFragmentManager().findFragmentByTag("f" + ((MainDocumentBinding) getBinding()).viewPager.getCurrentItem());
        return tab != null ? tab.getChildFragmentManager() : getSupportFragmentManager();
    }

    private void showFileDialog(DialogFragment dialog) {
        // When canChangeFragmentManagerState returns false, the dialog is dropped rather than
        // queued.
        if (canChangeFragmentManagerState()) {
            dialog.show(currentTabFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /** A tap on a Recent row: opens the document, as a tap in the Last-30-days tab does. */
    public final void openDocDetailDialog(DocFile docFile) {
        openFile(docFile);
    }

    public final void openDeleteDialog(DocFile docFile) {
        // The position is looked up in DocFileProvider.recentFiles by equality, so a file not in
        // that list gives -1.
        showFileDialog(app.ui.dialog.DeleteFileDialog.Companion.newInstance(docFile, DocFileProvider.recentFiles.indexOf(docFile)));
    }

    public final void openRenameFileDialog(DocFile docFile, int position) {
        // The position is passed on exactly as the calling tab gives it.
        showFileDialog(app.ui.dialog.RenameFileDialog.Companion.newInstance(docFile, position));
    }

    public final void openRemoveRecentDialog(DocFile docFile) {
        app.ui.dialog.RecentRemoveDialog dialog = new app.ui.dialog.RecentRemoveDialog();
        Bundle args = new Bundle();
        // The file is passed as a Parcelable argument under arg_doc_file, so it stays with the
        // dialog if the dialog is recreated.
        args.putParcelable("arg_doc_file", docFile);
        dialog.setArguments(args);
        showFileDialog(dialog);
    }

    public final void openRatingDialog() {
        showFileDialog(new app.ui.dialog.RateAppDialog());
    }

    /** No move-to-folder dialog exists yet (app.ui.dialog.MoveFileDialog is missing), so the file's detail dialog opens. */
    public final void openMoveFileDialog(DocFile docFile) {
        showFileDialog(app.ui.dialog.FileInfoDialog.Companion.newInstance(docFile));
    }
}
