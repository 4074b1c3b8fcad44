/*
 * Describes one selectable language: icon and name resource ids, the Locale it stands for, and
 * flags for whether it is the default and whether it is selected. The five-argument constructor
 * stores values as given; the six-argument one resolves a default mask first and then delegates.
 * Selection changes through setSelected or setChecked. Because equals and hashCode include it,
 * toggling selection changes how an entry compares and hashes.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageContent {
    private int iconId;
    private Locale locale;
    private int nameId;
    private boolean defaultLanguage;
    private boolean isSelected;

    public LanguageContent(int iconId, Locale locale, int nameId, boolean defaultLanguage, boolean isSelected) {
        this.iconId = iconId;
        this.locale = locale;
        this.nameId = nameId;
        this.defaultLanguage = defaultLanguage;
        this.isSelected = isSelected;
    }

    // n is a bit mask of the arguments that take their default value
    public LanguageContent(int iconId, Locale locale, int nameId, boolean defaultLanguage, boolean isSelected, int n) {
        // Bit 8 is the fourth argument (defaultLanguage) and bit 16 the fifth (isSelected); each
        // set bit forces false. With n = 24 both flags become false whatever was passed, and with
        // n = 0 both pass through.
        this(iconId, locale, nameId, (n & 8) != 0 ? false : defaultLanguage, (n & 16) != 0 ? false : isSelected);
    }

    public final int getIconId() {
        return iconId;
    }

    public final Locale getLocale() {
        return locale;
    }

    public final int getNameId() {
        return nameId;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    /** The language list's check mark: the same state as isSelected. */
    public final boolean isChecked() {
        return isSelected;
    }

    /**
     * Writes the same field as setSelected, so both setters and both getters stay in step.
     */
    public final void setChecked(boolean checked) {
        this.isSelected = checked;
    }

    public final void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LanguageContent)) {
            return false;
        } else if (iconId != ((LanguageContent) o).iconId) {
            return false;
        } else if (!Intrinsics.areEqual(locale, ((LanguageContent) o).locale)) {
            return false;
        } else if (nameId != ((LanguageContent) o).nameId) {
            return false;
        } else if (defaultLanguage != ((LanguageContent) o).defaultLanguage) {
            return false;
        } else {
            return isSelected != ((LanguageContent) o).isSelected ? false : true;
        }
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int hashCode() {
        return (((iconId * 31 + locale.hashCode()) * 31 + nameId) * 31 + (defaultLanguage ? 1 : 0)) * 31
                + (isSelected ? 1 : 0);
    }

    public String toString() {
        return "LanguageContent(iconId=" + iconId + ", locale=" + locale + ", nameId=" + nameId + ", defaultLanguage=" + defaultLanguage + ", isSelected=" + isSelected + ")";
    }
}
