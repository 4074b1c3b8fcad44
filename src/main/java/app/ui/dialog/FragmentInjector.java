package app.ui.dialog;

/**
 * The generated component is cast to this type to inject a BlockFolderDialog.
 */
public interface FragmentInjector {
    void attachTo2(BlockFolderDialog blockFolderDialog);
}
