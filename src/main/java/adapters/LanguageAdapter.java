/*
 * Drives the language picker list: each row binds one LanguageContent to a flag, a name and a
 * check icon, and a tap rewrites the checked flag of every entry so that only the tapped one stays
 * checked. The checked flags live in the LanguageContent objects of the data list.
 * getLocaleChecked therefore reads the choice back from the same list the rows render.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvifen.fileviewer.documentreader.manipulation.model.LanguageContent;

import java.util.Locale;

import app.docs.ui.BaseListAdapter;
import databinding.ItemLanguageBinding;

/**
 * Rows of the language screen: flag, name and a check mark. A tap checks that language and
 * unchecks the others; getLocaleChecked() is the language the Done button saves.
 */
public final class LanguageAdapter extends BaseListAdapter<LanguageContent, ItemLanguageBinding> {

    public LanguageAdapter() {
        super(null, true);
        setOnItemSelectListener((item, binding, position) -> {
            for (LanguageContent language : getDataList()) {
                // Compared by identity, so two entries with equal content are still told apart;
                // only the tapped instance ends up checked.
                language.setChecked(language == item);
            }
            // The whole list is refreshed because the row that was checked before, wherever it is,
            // must redraw unchecked.
            notifyDataSetChanged();
            // The listener is a Kotlin function that returns Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public ItemLanguageBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        return ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindData(ItemLanguageBinding binding, LanguageContent item, int position, Context context) {
        binding.imgFlag.setImageResource(item.getIconId());
        // An entry without a name resource (nameId -1, the saved locale missing from the
        // registry) shows the locale's own name for its language.
        if (item.getNameId() > 0) {
            binding.tevName.setText(item.getNameId());
        } else {
            Locale locale = item.getLocale();
            binding.tevName.setText(locale.getDisplayLanguage(locale));
        }
        // Both the selected state and the drawable follow isChecked, so a state selector and the
        // explicit icon agree.
        binding.imgCheck.setSelected(item.isChecked());
        binding.imgCheck.setImageResource(item.isChecked() ? com.alldocumentreader.office.reader.fileviewer.doc.R.drawable.ic_language_checked
                : com.alldocumentreader.office.reader.fileviewer.doc.R.drawable.ic_language_unchecked);
    }

    /** The checked language; the selected (current) one when none is checked. */
    public Locale getLocaleChecked() {
        for (LanguageContent language : getDataList()) {
            if (language.isChecked()) {
                return language.getLocale();
            }
        }
        for (LanguageContent language : getDataList()) {
            if (language.isSelected()) {
                return language.getLocale();
            }
        }
        // When nothing is checked or selected, the first entry wins; an empty list falls back to
        // the device locale, so zero rows gives Locale.getDefault().
        return getDataList().isEmpty() ? Locale.getDefault() : getDataList().get(0).getLocale();
    }
}
