// Stand-in for the Application base of the Artifex SmartOffice SDK sample ("SODK", commercial, not
// served). The app's Hilt application base (app.di2.MainApplicationBase) extends it.
package com.artifex.sonui;

import android.app.Application;

public class MainApp extends Application {
}
