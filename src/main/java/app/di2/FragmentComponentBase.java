/*
 * Declares the fragment-level Hilt component type that FragmentComponentImpl extends. Each listed
 * injector interface adds an inject method for one fragment or dialog, and FragmentEntryPoint adds
 * the view model factory lookup that fragments use. The type has no members, so a new fragment or
 * dialog needs its injector interface listed here and a matching method in FragmentComponentImpl.
 * The parameter type of each such method is set by its interface, not by this class.
 */
package app.di2;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.AsFileDialog_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfFragment_GeneratedInjector;

import app.browser.MultiImageFragment_GeneratedInjector;
import app.browser.ResultImageFragment_GeneratedInjector;
import app.dialog2.RemoveAdsDialog_GeneratedInjector;
import app.docmenu.FavoriteFileFragment_GeneratedInjector;
import app.docmenu.RecentFileFragment_GeneratedInjector;
import app.folder.FolderFragment_GeneratedInjector;
import app.folder.FolderListFragment_GeneratedInjector;
import app.fragments.CreateFileFragment_GeneratedInjector;
import app.fragments.TemplateFileFragment_GeneratedInjector;
import app.toolselect.ToolSelectDialog_GeneratedInjector;
import app.toolselect.ToolSelectFragment_GeneratedInjector;
import app.ui.dialog.BlockFolderDialog_GeneratedInjector;
import app.ui.dialog.DeleteFileDialog2_GeneratedInjector;
import app.ui.dialog.DeleteFileDialog_GeneratedInjector;
import app.ui.dialog.FileDetailDialog_GeneratedInjector;
import app.ui.dialog.FileOptionDialog_GeneratedInjector;
import app.ui.dialog.MoveToPageDialog_GeneratedInjector;
import app.ui.dialog.NotificationQuestionDialog_GeneratedInjector;
import app.ui.dialog.PasswordDialogFragment_GeneratedInjector;
import app.ui.dialog.PremiumDiscountDialog_GeneratedInjector;
import app.ui.dialog.QuitDialogFragment_GeneratedInjector;
import app.ui.dialog.RateAppDialog_GeneratedInjector;
import app.ui.dialog.RecentRemoveDialog_GeneratedInjector;
import app.ui.dialog.RewardDialog_GeneratedInjector;
import app.ui.dialog.TransferDialog_GeneratedInjector;
import app.ui.tool.SelectFileFragment_GeneratedInjector;
import app.ui.tool.ToolFragment_GeneratedInjector;
import app.ui.tool.ToolInfoFragment_GeneratedInjector;
import app.walkthrough.WalkThoughtDetailFragment_GeneratedInjector;

public abstract class FragmentComponentBase implements
        dagger.hilt.android.components.FragmentComponent,
        FileOptionDialog_GeneratedInjector,
        DeleteFileDialog_GeneratedInjector,
        BlockFolderDialog_GeneratedInjector,
        DeleteFileDialog2_GeneratedInjector,
        RecentRemoveDialog_GeneratedInjector,
        PremiumDiscountDialog_GeneratedInjector,
        MoveToPageDialog_GeneratedInjector,
        NotificationQuestionDialog_GeneratedInjector,
        PasswordDialogFragment_GeneratedInjector,
        QuitDialogFragment_GeneratedInjector,
        RateAppDialog_GeneratedInjector,
        FileDetailDialog_GeneratedInjector,
        RewardDialog_GeneratedInjector,
        TransferDialog_GeneratedInjector,
        CreateFileFragment_GeneratedInjector,
        TemplateFileFragment_GeneratedInjector,
        AsFileDialog_GeneratedInjector,
        PdfFragment_GeneratedInjector,
        FavoriteFileFragment_GeneratedInjector,
        RecentFileFragment_GeneratedInjector,
        RemoveAdsDialog_GeneratedInjector,
        FolderListFragment_GeneratedInjector,
        FolderFragment_GeneratedInjector,
        ToolInfoFragment_GeneratedInjector,
        ToolFragment_GeneratedInjector,
        SelectFileFragment_GeneratedInjector,
        MultiImageFragment_GeneratedInjector,
        ResultImageFragment_GeneratedInjector,
        ToolSelectDialog_GeneratedInjector,
        ToolSelectFragment_GeneratedInjector,
        WalkThoughtDetailFragment_GeneratedInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
