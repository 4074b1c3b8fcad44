/*
 * Shows the create-document screen: a ViewPager2 with a new-file page and a template page, two tab
 * labels with indicators, a back button and a banner ad. bindingView inflates the layout and
 * resolves every required child view. initConfig picks the colors for day or night, fills the
 * pager and loads the banner. initListener wires the labels, the back button and a page-change
 * callback. That callback drives selectNewFileTab and selectTemplateTab, which read the colors set
 * in initConfig; both colors are 0 until it runs.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.BannerAdHelper;

import core.BaseActivity;

import app.assets.FragmentListAdapter;

import app.docs.ui.BaseFragment;
import app.docs.ui.ScreenClickListener;

import app.fragments.CreateFileFragment;
import app.fragments.TemplateFileFragment;

import app.remoteconfig.RemoteConfigHelper;

import app.util2.ViewExtensionsKt;

import app.detaildoc.OptionClickListener;
import app.detaildoc.SearchClickListener;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import databinding.FragmentCreateFileBinding;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

public final class CreateFileActivity extends BaseActivity<FragmentCreateFileBinding> {
    /**
     * Pager pages in tab order: index 0 is the new-file page and index 1 the template page,
     * matching onPageSelected.
     */
    public ArrayList<BaseFragment<?, ?>> arrayTabFragment;
    public BannerAdHelper bannerHelper;
    public FragmentListAdapter viewPagerAdapter;
    /**
     * Label colors for the unselected and the selected tab, set in initConfig according to night
     * mode.
     */
    public int defaultColor;
    public int selectedColor;

    /**
     * Page index of the new-file tab.
     */
    public static final int DEFAULT_PAGE = 0;
    @Override
    public FragmentCreateFileBinding bindingView() {
        // The layout is inflated without a parent, and its root is later cast to ConstraintLayout
        // as the binding root.
        View view = getLayoutInflater().inflate(R.layout.fragment_create_file, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.guideline;
        // Each lookup runs only if the previous view was found; a null result skips to the throw
        // with id still naming that view. Example: if ivBack is absent, id holds R.id.ivBack and
        // the message carries its resource name.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
        if (guideline != null) {
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline1);
            if (guideline1 != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
                if (guideline2 != null) {
                    id = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        id = R.id.layout_ads;
                        FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_ads);
                        if (layoutAds != null) {
                            id = R.id.layout_shimmer;
                            ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.layout_shimmer);
                            if (layoutShimmer != null) {
                                id = R.id.toolbar;
                                ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tvNewFile;
                                    TextView tvNewFile = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewFile);
                                    if (tvNewFile != null) {
                                        id = R.id.tvTemplate;
                                        TextView tvTemplate = (TextView) ViewBindings.findChildViewById(view, R.id.tvTemplate);
                                        if (tvTemplate != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (tvTitle != null) {
                                                id = R.id.viewPager;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                    id = R.id.vlNewFile;
                                                    View vlNewFile = ViewBindings.findChildViewById(view, R.id.vlNewFile);
                                                    if (vlNewFile != null) {
                                                        id = R.id.vlTemplate;
                                                        View vlTemplate = ViewBindings.findChildViewById(view, R.id.vlTemplate);
                                                        if (vlTemplate != null) {
                                                            return new FragmentCreateFileBinding((ConstraintLayout) view, guideline,
                                                                    guideline1, guideline2, ivBack, layoutAds, layoutShimmer,
                                                                    toolbar, tvNewFile, tvTemplate, tvTitle, viewPager, vlNewFile,
                                                                    vlTemplate);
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
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle bundle) {
        // Logs this screen's name through RemoteConfigHelper before any setup.
        RemoteConfigHelper.INSTANCE.logCrashMessage("CreateDocument");
        Configuration configuration = getResources().getConfiguration();
        // Masks uiMode down to its night bits, so only an explicit night setting picks the dark
        // toolbar and the white selected label. The unselected color is the same in both branches.
        if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getBinding().toolbar.setBackgroundColor(getColor(R.color.main_color_dark));
            selectedColor = getColor(R.color.white);
            defaultColor = getColor(R.color.main_tab_unselected);
        } else {
            getBinding().toolbar.setBackgroundColor(getColor(R.color.main_color));
            selectedColor = getColor(R.color.main_tab_selected);
            defaultColor = getColor(R.color.main_tab_unselected);
        }
        // This order fixes the page index that each fragment gets.
        arrayTabFragment = CollectionsKt.arrayListOf(new BaseFragment[]{new CreateFileFragment(),new TemplateFileFragment()});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The adapter uses this activity's fragment manager and lifecycle, so the pages are tied
        // to this activity.
        viewPagerAdapter = new FragmentListAdapter(supportFragmentManager,lifecycle,this.arrayTabFragment);
        ViewPager2 viewPager2 = getBinding().viewPager;
        viewPager2.setAdapter(viewPagerAdapter);

        BannerAdHelper bannerAdHelper = this.bannerHelper;
        FrameLayout frameLayout = getBinding().layoutAds;
        // Loads a banner into layout_ads; the second argument is left null.
        bannerAdHelper.loadBanner(frameLayout, null);

    }

    @Override
    public void initListener() {
        getBinding().tvNewFile.setOnClickListener(new OptionClickListener(this, 3));
        getBinding().tvTemplate.setOnClickListener(new SearchClickListener(this, 2));

        // Keeps the indicator and the label colors in step with swipes, not only with label taps.
        ViewPager2 viewPager2 = getBinding().viewPager;
        ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int i) {
                // A page index other than 0 or 1 changes nothing.
                if (i == 0) {
                    CreateFileActivity.this.selectNewFileTab();
                } else if (i == 1) {
                    CreateFileActivity.this.selectTemplateTab();
                }
            }
        };
        // register the callback with the pager's callback list
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        getBinding().ivBack.setOnClickListener(new ScreenClickListener(this, 3));
    }

    public final void selectNewFileTab() {
        // Shows the indicator under New File, hides the template indicator, then swaps the label
        // colors to mark New File as selected.
        View view =  getBinding().vlNewFile;
        ViewExtensionsKt.setVisible(view);
        View view2 =  getBinding().vlTemplate;
        ViewExtensionsKt.setInvisible(view2);
        ( getBinding().tvTemplate).setTextColor(defaultColor);
        ( getBinding().tvNewFile).setTextColor(selectedColor);
    }

    public final void selectTemplateTab() {
        // Mirror of selectNewFileTab, marking the template tab as selected.
        View view =  getBinding().vlNewFile;
        ViewExtensionsKt.setInvisible(view);
        View view2 =  getBinding().vlTemplate;
        ViewExtensionsKt.setVisible(view2);
        ( getBinding().tvNewFile).setTextColor(defaultColor);
        ( getBinding().tvTemplate).setTextColor(selectedColor);
    }
}
