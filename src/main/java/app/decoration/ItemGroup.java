/*
 * Captures a Builder's settings at construction by copying its references, so later changes to the
 * builder's lists or tags array show through. Only children can be reassigned afterwards; t()
 * passes that list together with this group to d_2.a.
 */
package app.decoration;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dd.d_2;
import ym.a_2;

public class ItemGroup implements a_2 {
    public final List<Long> ids;
    public final List<Long> sizes;
    public final String[] tags;
    public final boolean enabled;
    public final boolean sticky;
    public final boolean visible;
    public final boolean collapsed;
    public final boolean animated;
    public List<a_2> children;

    public ItemGroup(ItemGroup.Builder builder) {
        this.ids = builder.ids;
        this.sizes = builder.sizes;
        this.tags = builder.tags;
        // enabled has no builder field of its own and always equals visible.
        this.visible = this.enabled = builder.visible;
        this.sticky = builder.sticky;
        this.collapsed = builder.collapsed;
        this.children = builder.children;
        this.animated = builder.animated;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public List<a_2> t() {
        return d_2.a(this.children, this);
    }

    /**
     * Defaults are empty ids, sizes and tags, visible, not sticky, collapsed, animated, and a new
     * mutable children list for each builder.
     */
    public static class Builder {
        public List<Long> ids = Collections.emptyList();
        public List<Long> sizes = Collections.emptyList();
        public String[] tags = new String[0];
        public boolean visible = true;
        public boolean sticky = false;
        public boolean collapsed = true;
        public List<a_2> children = new ArrayList<>();
        public boolean animated = true;
    }
}
