/*
 * Holds a path, an optional icon resource, an icon asset name, content text and a second path,
 * with getters for all but path2.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public final class ContentAssets {

    private String content;

    private Integer icon;

    private String iconAssets;

    private String path;

    private String path2;

    public ContentAssets() {
        this(null, null, null, null, null, 31);
    }

    /**
     * Each set bit of defaults replaces one argument: 1 path, 2 icon, 4 iconAssets, 8 content, 16
     * path2. Replaced strings become "" and the icon becomes null; 31 sets all five bits.
     */
    public ContentAssets(String path, Integer icon, String iconAssets, String content, String path2, int defaults) {
        this.path = (defaults & 1) != 0 ? "" : path;
        this.icon = (defaults & 2) != 0 ? null : icon;
        this.iconAssets = (defaults & 4) != 0 ? "" : iconAssets;
        this.content = (defaults & 8) != 0 ? "" : content;
        this.path2 = (defaults & 16) != 0 ? "" : path2;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getIconAssets() {
        return this.iconAssets;
    }

    public final String getPath() {
        return this.path;
    }
}
