package app.ui.dialog;

/** Injects members into a {@link RateAppDialog}. */
public interface RateAppDialogInjector { void inject(RateAppDialog dialog); }
