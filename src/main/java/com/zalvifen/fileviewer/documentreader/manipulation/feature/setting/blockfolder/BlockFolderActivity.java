/*
 * Lists the blocked-folder rules kept in DocFileProvider.folderRules and lets each row be
 * unblocked through UnblockFolderAction. initConfig fills the adapter from that shared list,
 * records its size and sets the empty or list view. updateEmptyView switches between the list and
 * the empty layout by the adapter's row count. onDestroy compares the recorded size with the live
 * one and starts a DocFileProvider scan when they differ.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.docs.ui.BaseListAdapter;
import app.docs.ui.ScreenClickListener;

import app.ui.blockfolder.BaseBlockFolderActivity;
import app.ui.blockfolder.BlockFolderAdapter;
import app.ui.blockfolder.UnblockFolderAction;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import databinding.ActivityBlockFolderBinding;

import app.config.DocFileProvider;

import app.util2.ViewExtensionsKt;

public final class BlockFolderActivity extends BaseBlockFolderActivity {
    public static final int $stable = 0;
    public BlockFolderAdapter adapterBlockFolder;
    /**
     * Rule count when the screen opened. onDestroy compares it with the live count to decide on
     * a rescan.
     */
    public int folderCount;

    @Override
    public ActivityBlockFolderBinding bindingView() {
        // Same lookup pattern as other screens: i holds the id being checked, so the exception
        // names the first child view that is absent.
        View inflate = getLayoutInflater().inflate(R.layout.activity_block_folder, null, false);
        int i = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_back);
        if (frameLayout != null) {
            i = R.id.ivTutorial;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivTutorial);
            if (appCompatImageView != null) {
                i = R.id.layout_no_file;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_no_file);
                if (linearLayout != null) {
                    i = R.id.layout_title;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_title);
                    if (linearLayout2 != null) {
                        i = R.id.rcvData;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvData);
                        if (recyclerView != null) {
                            i = R.id.tev_no_file_found;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_no_file_found);
                            if (textView != null) {
                                return new ActivityBlockFolderBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView, linearLayout, linearLayout2, recyclerView, textView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle bundle) {
        // Unblocking goes through an action that receives this activity.
        this.adapterBlockFolder = new BlockFolderAdapter(new UnblockFolderAction(this));
        ((ActivityBlockFolderBinding) getBinding()).rcvData.setAdapter(this.adapterBlockFolder);
        BaseListAdapter baseListAdapter = this.adapterBlockFolder;
        // Rows come from the shared rule list at open, so the list and the recorded count agree at
        // the start.
        baseListAdapter.set(DocFileProvider.folderRules);
        // For example, three blocked folders at open store 3 here.
        this.folderCount = DocFileProvider.folderRules.size();
        updateEmptyView();
        // Outside night mode the title bar takes the main color
        if ((getResources().getConfiguration().uiMode & 48) != 32) {
            ((ActivityBlockFolderBinding) getBinding()).layoutTitle.setBackgroundColor(getColor(R.color.main_color));
        }
    }

    @Override
    public void initListener() {
        ((ActivityBlockFolderBinding) getBinding()).btnBack.setOnClickListener(new ScreenClickListener(this, 6));
    }

    @Override
    public void onDestroy() {
        // Only sizes are compared. Opened with 3 and one unblocked gives 2, so a scan starts.
        // Unblocking one and blocking another leaves 3, and no scan starts.
        int i = this.folderCount;
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        // Rescan only when the blocked folders changed while this screen was open
        if (i != DocFileProvider.folderRules.size()) {
            docFileProvider.startScan();
        }
        // The rescan check runs before the base class teardown.
        super.onDestroy();
    }

    /**
     * Driven by the rows the list still shows, so it is right after each unblock. No row left
     * shows the empty layout and hides the list.
     */
    public final void updateEmptyView() {
        if (this.adapterBlockFolder.getItemCount() == 0) {
            LinearLayout layoutNoFile = ((ActivityBlockFolderBinding) getBinding()).layoutNoFile;
            ViewExtensionsKt.setVisible(layoutNoFile);
            RecyclerView rcvData = ((ActivityBlockFolderBinding) getBinding()).rcvData;
            ViewExtensionsKt.setGone(rcvData);
            return;
        }
        // With at least one row the list shows and the empty layout is hidden, which reverses the
        // branch above.
        LinearLayout layoutNoFile2 = ((ActivityBlockFolderBinding) getBinding()).layoutNoFile;
        ViewExtensionsKt.setGone(layoutNoFile2);
        RecyclerView rcvData2 = ((ActivityBlockFolderBinding) getBinding()).rcvData;
        ViewExtensionsKt.setVisible(rcvData2);
    }
}
