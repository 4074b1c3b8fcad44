/*
 * Declares the activity-level Hilt component type that ActivityComponentImpl extends. It combines
 * ActivityComponent with one injector interface for each activity listed, and each of those
 * interfaces brings an inject method that ActivityComponentImpl overrides. The two entry points
 * add the view model factory lookup and the fragment component builder that activities reach
 * through this component. The type has no members of its own, so adding an activity means listing
 * its injector interface here and writing a matching method in ActivityComponentImpl.
 */
package app.di2;

import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfSignViewActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity_GeneratedInjector;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity_GeneratedInjector;

import app.walkthrough.WalkThoughtActivity_GeneratedInjector;

public abstract class ActivityComponentBase implements
        dagger.hilt.android.components.ActivityComponent,
        SplashMainActivity_GeneratedInjector,
        DetailDocTypeActivity_GeneratedInjector,
        CreateFileActivity_GeneratedInjector,
        TxtFileNewActivity_GeneratedInjector,
        EditDocumentActivity_GeneratedInjector,
        PdfSignViewActivity_GeneratedInjector,
        SignatureActivity_GeneratedInjector,
        ViewDocumentActivity_GeneratedInjector,
        MainDocumentActivity_GeneratedInjector,
        LanguageActivity_GeneratedInjector,
        LifeTimeSubscriptionActivity_GeneratedInjector,
        SubscriptionActivity_GeneratedInjector,
        FeedbackActivity_GeneratedInjector,
        SettingActivity_GeneratedInjector,
        BlockFolderActivity_GeneratedInjector,
        SnapDocActivity_GeneratedInjector,
        SnapResultActivity_GeneratedInjector,
        ToolFileActivity_GeneratedInjector,
        WalkThoughtActivity_GeneratedInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
