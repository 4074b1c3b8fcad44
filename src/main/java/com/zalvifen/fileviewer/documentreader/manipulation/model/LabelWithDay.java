/*
 * Pairs a label id with a day count as a value object. The fields have no setters, so equality and
 * hash stay fixed after construction.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public final class LabelWithDay {
    private int labelId;
    private int day;

    public LabelWithDay(int labelId, int day) {
        this.labelId = labelId;
        this.day = day;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getLabelId() {
        return this.labelId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LabelWithDay)) {
            return false;
        } else if (this.labelId != ((LabelWithDay) o).labelId) {
            return false;
        } else {
            return this.day != ((LabelWithDay) o).day ? false : true;
        }
    }

    /**
     * For example, labelId 1 and day 7 give 1 * 31 + 7 = 38. Int overflow simply wraps.
     */
    public int hashCode() {
        return this.labelId * 31 + this.day;
    }

    public String toString() {
        return "LabelWithDay(labelId=" + this.labelId + ", day=" + this.day + ")";
    }
}
