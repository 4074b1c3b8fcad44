/*
 * Holds one process-wide mutable list of path strings that every caller shares.
 */
package app.permissions;

import java.util.ArrayList;

public final class SelectedPaths {

    public static final SelectedPaths INSTANCE = new SelectedPaths();

    public static ArrayList<String> paths = new ArrayList<>();
}
