/*
 * One click-listener class serves several screens. The constructor stores a target object and an
 * integer, and onClick switches on that integer to cast the target and act on it. Indices 0 and 1
 * dismiss a dialog, 2 applies the language picked on the language screen, 3 finishes the tool
 * screen, and any other value toggles the select-file checkbox. The integer must match the
 * target's type, or the cast throws ClassCastException.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import adapters.LanguageAdapter;
import app.docs.ui.BaseFragment;
import app.prefs.AppPreferences;
import app.ui.tool.SelectFileFragment;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.FragmentSelectFileBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ViewClickListener implements View.OnClickListener {
   /**
    * $r8$classId selects the branch in onClick, and f$0 is the object that branch acts on.
    */
   public final int $r8$classId;
   public final Object f$0;

   public ViewClickListener(Object target, int classId) {
      this.$r8$classId = classId;
      this.f$0 = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.$r8$classId) {
      case 0: {
         DialogFragment dialog = (MoveToPageDialog)this.f$0;
         int stable = MoveToPageDialog.$stable;
         Intrinsics.checkNotNullParameter(dialog, "this$0");
         dialog.dismiss();
         return;
      }
      case 1: {
         DialogFragment dialog = (RenameFileDialog2)this.f$0;
         int stable = RenameFileDialog2.$stable;
         Intrinsics.checkNotNullParameter(dialog, "this$0");
         dialog.dismiss();
         return;
      }
      case 2: {
         LanguageActivity activity = (LanguageActivity)this.f$0;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Only language codes are compared, so a change from en-US to en-GB compares "en" with
         // "en" and takes the unchanged branch.
         String language = App.getInstance().language.getLanguage();
         LanguageAdapter adapter = activity.adapter;
         // When adapter is unset, throwUninitializedPropertyAccessException throws, so the throw
         // null after it is never reached; each later read of adapter is checked the same way.
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         if (!Intrinsics.areEqual(language, adapter.getLocaleChecked().getLanguage())) {
            AppPreferences sharedPref = activity.getSharedPref();
            LanguageAdapter checkedAdapter = activity.adapter;
            if (checkedAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            String checkedLanguage = checkedAdapter.getLocaleChecked().getLanguage();
            Intrinsics.checkNotNullExpressionValue(checkedLanguage, "adapter.getLocaleChecked().language");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the new setting is readable when the main screen starts.
            SharedPreferences.Editor editor = sharedPref.preferences.edit();
            editor.putString("language_setting", checkedLanguage);
            editor.apply();
            App app = App.getInstance();
            LanguageAdapter localeAdapter = activity.adapter;
            if (localeAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            Locale locale = localeAdapter.getLocaleChecked();
            Intrinsics.checkNotNullParameter(locale, "<set-?>");
            // The app-wide locale is updated as well as the stored setting.
            app.language = locale;
            Uri data = activity.getIntent().getData();
            Intent intent = new Intent(activity, MainDocumentActivity.class);
            intent.setData(data);
            intent.setFlags(268468224);
            // The extra flag is added only when the launching intent carried data, which is
            // forwarded to the main screen.
            if (data != null) {
               intent.addFlags(1);
            }
            // This branch does not call finish; only the unchanged-language branch does.
            activity.startActivity(intent);
         } else {
            // When the language is unchanged, the main screen opens only if startFromLaunch is set,
            // and this activity finishes either way.
            if (activity.startFromLaunch) {
               Uri data = activity.getIntent().getData();
               Intent intent = new Intent(activity, MainDocumentActivity.class);
               intent.setData(data);
               intent.setFlags(268468224);
               if (data != null) {
                  intent.addFlags(1);
               }
               activity.startActivity(intent);
            }
            activity.finish();
         }
         return;
      }
      case 3: {
         Activity activity = (ToolFileActivity)this.f$0;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
         return;
      }
      // Any index other than 0 to 3 lands here, so the target must be a SelectFileFragment.
      default: {
         BaseFragment fragment = (SelectFileFragment)this.f$0;
         // Sets the checkbox to the opposite of its current state: checked becomes unchecked, and
         // unchecked becomes checked.
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ((FragmentSelectFileBinding)fragment.getBinding()).checkBox.setChecked(!((FragmentSelectFileBinding)fragment.getBinding()).checkBox.isChecked());
         return;
      }
      }
   }
}
