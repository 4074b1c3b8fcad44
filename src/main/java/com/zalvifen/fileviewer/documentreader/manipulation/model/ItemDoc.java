/*
 * Pairs two int values, an icon and a name, as an immutable value with field-based equals and
 * hashCode.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public final class ItemDoc {
    private final int icon;
    private final int name;

    public ItemDoc(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ItemDoc)) {
            return false;
        } else if (this.icon != ((ItemDoc) o).icon) {
            return false;
        } else {
            return this.name != ((ItemDoc) o).name ? false : true;
        }
    }

    /**
     * Combines the two ints with a factor of 31: icon 2 and name 3 give 2 * 31 + 3 = 65. Equal
     * objects always share this value.
     */
    public int hashCode() {
        return this.icon * 31 + this.name;
    }

    public String toString() {
        return "ItemDoc(icon=" + this.icon + ", name=" + this.name + ")";
    }
}
