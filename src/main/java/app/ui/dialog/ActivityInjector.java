package app.ui.dialog;

/** Injects members into a {@link FileOptionDialog}. */
public interface ActivityInjector { void inject(FileOptionDialog dialog); }
