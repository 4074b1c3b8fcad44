/*
 * Lets the user pick the app language from a list, marking entries whose language code matches the
 * app's current language and scrolling to them. initConfig fills the list from LanguageRegistry,
 * recolours the header outside night mode, shows or hides the back button and then calls
 * setupLanguageList. setupLanguageList builds a fresh adapter, adds an extra entry for the saved
 * locale when the list lacks it, and starts a native ad load. onResume rebuilds the list whenever
 * the saved locale and the app's current language differ. bindingView supplies the view binding
 * and throws if the layout lacks any required view.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.language;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.NativeAdLoader;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.model.LanguageContent;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.prefs.AppPreferences;

import app.docs.ui.BaseListAdapter;

import ads.AppUtils;

import app.config.LanguageRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.util2.ViewExtensionsKt;

import app.ui.ads.InjectableBaseActivity;
import app.ui.ads.NativeAdViewBinder;

import adapters.LanguageAdapter;

import n4.LanguageBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.ClickDispatcher;
import app.ui.dialog.ViewClickListener;

/**
 * sharedPref and nativeAdHelper are public and never assigned in this class; they must be set
 * before initConfig runs, or getSharedPref and setupLanguageList throw an uninitialized-property
 * exception. defaultIndex is where the extra saved-locale entry is inserted.
 */
public final class LanguageActivity extends InjectableBaseActivity {
    public static final int defaultIndex = 0;
    public AppPreferences sharedPref;
    public NativeAdLoader nativeAdHelper;
    public LanguageAdapter adapter;
    public boolean startFromLaunch;
    public boolean hasCurrentLanguage;

    /**
     * Working list behind the adapter; the ArrayList copies made from LanguageRegistry.languages
     * are shallow, so it holds the same LanguageContent objects and the selection flags set here
     * also change the registry's entries.
     */
    public ArrayList<LanguageContent> languages = new ArrayList<>();

    /**
     * Returns the assigned preferences, or throws an uninitialized-property exception if none were
     * ever set.
     */
    public final AppPreferences getSharedPref() {
        AppPreferences appPreferences = this.sharedPref;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override // app.ui.ads.InjectableBaseActivity
    public final void initConfig(Bundle bundle) {
        // The extra defaults to false, so the back button is shown unless the caller passes true.
        this.startFromLaunch = getIntent().getBooleanExtra("is_start_app", false);
        // uiMode & 48 keeps the night-mode bits (UI_MODE_NIGHT_MASK) and 32 is UI_MODE_NIGHT_YES,
        // so the title and ad-label colours are overridden in day mode and also when the night
        // mode is undefined.
        if ((getResources().getConfiguration().uiMode & 48) != 32) {
            ((LanguageBinding) getBinding()).layoutTitle.setBackgroundColor(getColor(R.color.main_color));
            ((LanguageBinding) getBinding()).tevAds.setTextColor(getColor(R.color.white));
        }
        // Relies on languages being empty here; the field starts empty and onResume clears it
        // before refilling it in the same way.
        this.languages.addAll(new ArrayList(LanguageRegistry.languages));
        // Opened from the launch flow, the back button is hidden; otherwise it is made visible
        // explicitly.
        if (this.startFromLaunch) {
            FrameLayout btnBack = ((LanguageBinding) getBinding()).btnBack;
            Intrinsics.checkNotNullExpressionValue(btnBack, "binding.btnBack");
            ViewExtensionsKt.setGone(btnBack);
        } else {
            FrameLayout btnBack2 = ((LanguageBinding) getBinding()).btnBack;
            Intrinsics.checkNotNullExpressionValue(btnBack2, "binding.btnBack");
            ViewExtensionsKt.setVisible(btnBack2);
        }
        setupLanguageList();
    }

    /**
     * Each call replaces the adapter and starts another ad load, and it can prepend to languages,
     * so callers refill languages from the registry before calling it again, as onResume does.
     */
    public final void setupLanguageList() {
        this.adapter = new LanguageAdapter();
        RecyclerView recyclerView = ((LanguageBinding) getBinding()).recSetting;
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(languageAdapter);
        int selectedPosition = 0;
        // Reset so a previous call cannot leave the flag set when the current language is no
        // longer in the list.
        this.hasCurrentLanguage = false;
        Iterator<LanguageContent> iterator = this.languages.iterator();
        boolean hasSavedLanguage = false;
        while (iterator.hasNext()) {
            LanguageContent languageContent = iterator.next();
            // Compares language codes only, so regional variants such as en-US and en-GB count as
            // the same language; every matching entry is selected and checked and all others are
            // cleared.
            if (Intrinsics.areEqual(languageContent.getLocale().getLanguage(), App.getInstance().language.getLanguage())) {
                languageContent.setSelected(true);
                languageContent.setChecked(true);
                this.hasCurrentLanguage = true;
            } else {
                languageContent.setSelected(false);
                languageContent.setChecked(false);
            }
            // Records whether the saved locale's language appears anywhere in the list,
            // independently of which entry is selected.
            if (Intrinsics.areEqual(languageContent.getLocale().getLanguage(), getSharedPref().getLocale().getLanguage())) {
                hasSavedLanguage = true;
            }
        }
        // The saved language is not in the list: add it on top with a generic flag
        if (!hasSavedLanguage) {
            // The value is the saved locale from preferences. notCurrent is passed for both
            // boolean arguments, so the new entry is flagged only when no listed language matched
            // the current one; for registry [en, fr] with current and saved language ja, the list
            // becomes [ja, en, fr] with ja flagged.
            Locale systemDefaultLanguage = getSharedPref().getLocale();
            boolean notCurrent = !this.hasCurrentLanguage;
            LanguageContent languageContent2 = new LanguageContent(R.drawable.ic_flag_earth, systemDefaultLanguage, -1, notCurrent, notCurrent);
            this.languages.add(defaultIndex, languageContent2);
        }
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Hands the adapter the list including any prepended entry; the search below reads
        // positions back from the adapter's data list.
        baseListAdapter.set(this.languages);
        RecyclerView recyclerView2 = ((LanguageBinding) getBinding()).recSetting;
        BaseListAdapter baseListAdapter2 = this.adapter;
        if (baseListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Finds the index of the last selected entry, leaving selectedPosition at 0 if none is
        // selected. Example: registry [en, fr], current fr, saved ja gives fr selected and ja
        // prepended unflagged, so the list is [ja, en, fr] and the scroll target is 2. The index <
        // 0 check guards against the counter overflowing.
        Iterator dataIterator = baseListAdapter2.getDataList().iterator();
        int index = 0;
        while (dataIterator.hasNext()) {
            Object next = dataIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((LanguageContent) next).isSelected()) {
                selectedPosition = index;
            }
            index = nextIndex;
        }
        // Animates the list toward the selected row so it is in view when the screen opens.
        recyclerView2.smoothScrollToPosition(selectedPosition);
        // With ads removed the ad container is set to GONE (8), but the ad load below still runs.
        if (getSharedPref().isAdsRemoved()) {
            View layoutLoadAd = ((LanguageBinding) getBinding()).layoutLoadAd;
            Intrinsics.checkNotNullExpressionValue(layoutLoadAd, "binding.layoutLoadAd");
            layoutLoadAd.setVisibility(8);
        }

        NativeAdLoader nativeAdLoader = this.nativeAdHelper;
        if (nativeAdLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
            throw null;
        }
        // Throws if nativeAdHelper was never assigned; otherwise requests a native ad with a
        // binder built on this activity.
        nativeAdLoader.loadAds(this, new NativeAdViewBinder(this), 1);
    }

    /**
     * Attaches click handlers to the back and done buttons, each built with this activity.
     */
    @Override // app.ui.ads.InjectableBaseActivity
    public final void initListener() {
        ((LanguageBinding) getBinding()).btnBack.setOnClickListener(new ClickDispatcher(this, 3));
        ((LanguageBinding) getBinding()).btnDone.setOnClickListener(new ViewClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when the saved locale's language already equals the app's current
        // language; otherwise the list is rebuilt from a fresh registry copy so the flags follow
        // the current language and the saved-locale entry is not added twice.
        if (Intrinsics.areEqual(getSharedPref().getLocale().getLanguage(), App.getInstance().language.getLanguage())) {
            return;
        }
        this.languages.clear();
        this.languages.addAll(new ArrayList(LanguageRegistry.languages));
        setupLanguageList();
    }

    @Override // app.ui.ads.InjectableBaseActivity
    public final LanguageBinding bindingView() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId is updated before each lookup, so when a lookup returns null it holds exactly
        // that view's id for the exception. Each view is searched recursively through the inflated
        // tree in a fixed order.
        int missingId = R.id.ad_advertiser;
        TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_advertiser);
        if (textView != null) {
            missingId = R.id.ad_app_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_app_icon);
            if (appCompatImageView != null) {
                missingId = R.id.ad_body;
                AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_body);
                if (appCompatTextView != null) {
                    missingId = R.id.ad_call_to_action;
                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_call_to_action);
                    if (textView2 != null) {
                        missingId = R.id.ad_headline;
                        TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_headline);
                        if (textView3 != null) {
                            missingId = R.id.ad_media;
                            MediaView mediaView = (MediaView) AppUtils.findViewByIdRecursive(inflate, R.id.ad_media);
                            if (mediaView != null) {
                                missingId = R.id.ad_stars;
                                RatingBar ratingBar = (RatingBar) AppUtils.findViewByIdRecursive(inflate, R.id.ad_stars);
                                if (ratingBar != null) {
                                    missingId = R.id.adsView;
                                    NativeAdView nativeAdView = (NativeAdView) AppUtils.findViewByIdRecursive(inflate, R.id.adsView);
                                    if (nativeAdView != null) {
                                        missingId = R.id.btn_back;
                                        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.btn_back);
                                        if (frameLayout != null) {
                                            missingId = R.id.btn_done;
                                            FrameLayout frameLayout2 = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.btn_done);
                                            if (frameLayout2 != null) {
                                                missingId = R.id.layout_load_ad;
                                                FrameLayout frameLayout3 = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_load_ad);
                                                if (frameLayout3 != null) {
                                                    missingId = R.id.layout_shimmer_start;
                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_shimmer_start);
                                                    if (shimmerFrameLayout != null) {
                                                        missingId = R.id.layout_title;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_title);
                                                        if (constraintLayout != null) {
                                                            missingId = R.id.rec_setting;
                                                            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(inflate, R.id.rec_setting);
                                                            if (recyclerView != null) {
                                                                missingId = R.id.row;
                                                                View findViewByIdRecursive = AppUtils.findViewByIdRecursive(inflate, R.id.row);
                                                                if (findViewByIdRecursive != null) {
                                                                    missingId = R.id.tev_ads;
                                                                    TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tev_ads);
                                                                    if (textView4 != null) {
                                                                        missingId = R.id.tev_title;
                                                                        TextView textView5 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tev_title);
                                                                        if (textView5 != null) {
                                                                            // Reached only when every required view was found.
                                                                            return new LanguageBinding((ConstraintLayout) inflate, textView, appCompatImageView, appCompatTextView, textView2, textView3, mediaView, ratingBar, nativeAdView, frameLayout, frameLayout2, frameLayout3, shimmerFrameLayout, constraintLayout, recyclerView, findViewByIdRecursive, textView4, textView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
