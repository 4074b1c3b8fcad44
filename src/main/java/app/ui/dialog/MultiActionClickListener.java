/*
 * Handles clicks by a fixed action code. Code 0 closes a RenameFileDialog. Code 1 opens the
 * search-option popup over a ViewDocumentActivity. Code 2 buys yearly_app_features from
 * SubscriptionActivity. Code 3 redoes the last undone stroke in SnapDocActivity's image editor.
 * Any other code switches a ResultImageFragment to list layout. Each branch casts target to its
 * own type, so target and action must match. The redo branch moves one entry from undonePaths back
 * into mPaths, reports both counts and asks for a redraw.
 */
package app.ui.dialog;

import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import app.browser.ResultImageFragment;
import databinding.FragmentResultConvertImageBinding;
import databinding.ActivitySnapDocBinding;
import app.docs.ui.BaseActivity2;
import app.docs.ui.BaseFragment;
import app.view.SearchOptionClickListener;
import app.view.WholeWordClickListener;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription.SubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.PaintOptions;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Set;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own branch; any other value falls to the ResultImageFragment
     * default.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogFragment renameFileDialog = (RenameFileDialog) this.target;
                Intrinsics.checkNotNullParameter(renameFileDialog, "this$0");
                renameFileDialog.dismiss();
                return;
            case 1:
                ViewDocumentActivity this$0 = (ViewDocumentActivity) this.target;
                int i2 = ViewDocumentActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The popup layout is inflated with no parent, so its size comes from the
                // PopupWindow.
                View inflate = LayoutInflater.from(this$0).inflate(R.layout.popup_search_text_option, null);
                CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_match);
                CheckBox checkBox2 = (CheckBox) inflate.findViewById(R.id.check_whole);
                // The checkboxes start from the activity's current isMatchCase and isWholeWord
                // flags.
                checkBox.setChecked(this$0.isMatchCase);
                checkBox2.setChecked(this$0.isWholeWord);
                // -2 is WRAP_CONTENT for both width and height, and the last argument makes the
                // popup focusable.
                PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                // Each listener receives the activity and the checkbox it serves.
                checkBox.setOnClickListener(new SearchOptionClickListener(this$0, checkBox));
                checkBox2.setOnClickListener(new WholeWordClickListener(this$0, checkBox2));
                // A y offset of -height + 4 lifts the popup from below the anchor to 4 px under
                // its top edge; with a 48 px anchor, the offset is -44.
                popupWindow.showAsDropDown(view, 0, (-view.getHeight()) + 4);
                return;
            case 2:
                SubscriptionActivity this$02 = (SubscriptionActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.billingManager.launchPurchase(this$02, "yearly_app_features");
                return;
            case 3:
                BaseActivity2 this$03 = (SnapDocActivity) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                CustomImageEdit customImageEdit = ((ActivitySnapDocBinding) this$03.getBinding()).cropImageView.getImageView();
                // Redo: move the last undone path back into the drawn paths.
                if (!customImageEdit.getUndonePaths().keySet().isEmpty()) {
                    // The last key and the last value are read separately and stored back together
                    // as one entry. An empty map skips all of this and returns.
                    Set<Path> keySet = customImageEdit.getUndonePaths().keySet();
                    Intrinsics.checkNotNullExpressionValue(keySet, "undonePaths.keys");
                    Object last = CollectionsKt.last(keySet);
                    Intrinsics.checkNotNullExpressionValue(last, "undonePaths.keys.last()");
                    Path path = (Path) last;
                    Collection<PaintOptions> values = customImageEdit.getUndonePaths().values();
                    Intrinsics.checkNotNullExpressionValue(values, "undonePaths.values");
                    Object last2 = CollectionsKt.last(values);
                    Intrinsics.checkNotNullExpressionValue(last2, "undonePaths.values.last()");
                    PaintOptions paintOptions = (PaintOptions) last2;
                    // Moving the pair into mPaths makes it drawn again, and removing it by key
                    // keeps the same stroke from being redone twice.
                    customImageEdit.getMPaths().put(path, paintOptions);
                    customImageEdit.getUndonePaths().remove(path);
                    // If set, the listener gets the new drawn and undone counts. With 2 drawn and
                    // 2 undone, one redo reports 3 and 1.
                    CustomImageEdit.PathCountListener pathCountListener = customImageEdit.pathListener;
                    if (pathCountListener != null) {
                        pathCountListener.onPathCountChanged(customImageEdit.getMPaths().size(), customImageEdit.getUndonePaths().size());
                    }
                    // invalidate schedules a redraw so the restored stroke appears.
                    customImageEdit.invalidate();
                    return;
                }
                return;
            default:
                ResultImageFragment this$04 = (ResultImageFragment) this.target;
                int i5 = ResultImageFragment.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                View view2 = ((FragmentResultConvertImageBinding) this$04.getBinding()).rcvImageLinear;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.rcvImageLinear");
                // 0 is VISIBLE: the linear list is shown.
                view2.setVisibility(0);
                View view3 = ((FragmentResultConvertImageBinding) this$04.getBinding()).rcvImageLGrid;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.rcvImageLGrid");
                // 8 is GONE, which removes the grid from layout. The two toggles then mark list
                // mode active and grid mode inactive.
                view3.setVisibility(8);
                ((FragmentResultConvertImageBinding) this$04.getBinding()).frList.setActivated(true);
                ((FragmentResultConvertImageBinding) this$04.getBinding()).frGrid.setActivated(false);
                return;
        }
    }
}
