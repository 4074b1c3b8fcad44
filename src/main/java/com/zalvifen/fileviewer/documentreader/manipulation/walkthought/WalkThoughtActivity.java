/*
 * initConfig wires the pager: the indicator gets PAGE_COUNT dots, the adapter and transformer are
 * set, and a page-change callback tracks the page. initListener hands this activity to three
 * shared click-listener classes, so the Skip, Next and Get started actions run there. currentPage
 * and sharedPref are public, within reach of those classes.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.walkthought;

import android.os.Bundle;

import app.detaildoc.NavigationClickListener;
import app.detaildoc.OptionClickListener;
import app.detaildoc.SearchClickListener;
import app.docs.ui.BasePresenter;
import app.prefs.AppPreferences;
import app.walkthrough.BaseHiltActivity;
import app.walkthrough.WalkThoughtPageChangeListener;
import app.walkthrough.WalkThoughtPageTransformer;
import app.walkthrough.WalkThoughtPagerAdapter;
import n4.WalkThoughtActivityBinding;

/**
 * First-run walkthrough: three pages (WalkThoughtPagerAdapter) with dots and a text per page
 * (WalkThoughtPageChangeListener). Skip jumps to the last page, Next goes one page on, and Get
 * started stores "walkthrough_step" and opens the home screen with the launch uri.
 */
public final class WalkThoughtActivity extends BaseHiltActivity<WalkThoughtActivityBinding, BasePresenter<?, ?>> {
    /** Read by the shared click listeners when they first touch this class. */
    public static final int DEFAULT_VALUE = 0;
    /** Number of pages; must match WalkThoughtPagerAdapter.getItemCount(). */
    public static final int PAGE_COUNT = 3;

    /** Injected by the activity component (injectWalkThoughtActivity). */
    public AppPreferences sharedPref;

    /** The page shown, 1-based (set by WalkThoughtPageChangeListener). */
    public int currentPage = 1;

    @Override
    public WalkThoughtActivityBinding bindingView() {
        return WalkThoughtActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        WalkThoughtActivityBinding binding = getBinding();
        // Uses PAGE_COUNT rather than asking the adapter, so a page added to
        // WalkThoughtPagerAdapter without updating the constant leaves a dot missing.
        binding.pageIndicator.setCount(PAGE_COUNT);
        binding.viewPager.setAdapter(new WalkThoughtPagerAdapter(this));
        binding.viewPager.setPageTransformer(new WalkThoughtPageTransformer());
        // Also fills the texts and buttons of the first page when the pager shows it.
        binding.viewPager.registerOnPageChangeCallback(new WalkThoughtPageChangeListener(this));
    }

    @Override
    public void initListener() {
        WalkThoughtActivityBinding binding = getBinding();
        // The listeners' last branch of each class handles this screen.
        binding.btnSkip.setOnClickListener(new NavigationClickListener(this, 4));
        // Next and Get started pass the same number to different listener classes, so each class
        // applies its own branch for it.
        binding.btnNextStep.setOnClickListener(new OptionClickListener(this, 6));
        binding.btnGetStarted.setOnClickListener(new SearchClickListener(this, 6));
    }
}
