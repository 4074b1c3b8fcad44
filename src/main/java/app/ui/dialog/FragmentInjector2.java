package app.ui.dialog;

/** Injects members into a {@link RenameFileDialog}. */
public interface FragmentInjector2 { void inject(RenameFileDialog dialog); }
