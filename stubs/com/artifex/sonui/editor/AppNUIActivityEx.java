// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the editor activity base
// of the app's modified SDK copy.
package com.artifex.sonui.editor;

public class AppNUIActivityEx extends NUIActivityS {
}
