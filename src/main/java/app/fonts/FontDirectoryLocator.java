/*
 * Gathers unrelated helpers behind one shared instance: tables of view attribute ids, static
 * helpers for closing, describing and serializing objects, a main-thread check, and instance
 * methods for three interfaces. The font lookup in d() reads env.windir first and calls
 * readWindowsDirectory only when that property is missing. If neither gives a path longer than two
 * characters, it probes drives C to E instead. writeObjectToStream always ends by handing its
 * writer to closeQuietly. The static helpers take no state from the instance; g_6 and h only read
 * values held elsewhere.
 */
package app.fonts;

import android.os.Looper;

import com.karumi.dexter.R;

import ads.p1_2;
import ads.q1_2;
import ads.r1_2;

import he.j_2;
import he.q;
import si.a_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import v3.e_2;
import v3.m_2;
import v3.p_2;
import v3.u_2;

import za.ba_2;

public class FontDirectoryLocator implements ya.c1_2, ah.b_2, p1_2 {
    /**
     * Shared instance used as the implementation of the three interfaces; no constructor is
     * declared, so the implicit public one can still create more.
     */
    public static final FontDirectoryLocator INSTANCE = new FontDirectoryLocator();
    /**
     * Each table mixes framework ids from android.R.attr with app ids from two R classes. If a
     * table is passed to obtainStyledAttributes, the position of each entry is the index used to
     * read it back, so reordering or inserting entries shifts every later index.
     */
    public static final int[] APP_BAR_LAYOUT_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, R.attr.elevation, R.attr.expanded, R.attr.liftOnScroll,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.liftOnScrollTargetViewId,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.statusBarForeground};
    /**
     * Three entries: one app-package id followed by two ids from the other R class; the order of
     * the three is their read-back index.
     */
    public static final int[] APP_BAR_LAYOUT_BEHAVIOR_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};
    /**
     * The first three entries are framework attributes (max width, max height, elevation). All
     * later entries are app ids, and the last two are the shape appearance pair that recurs in
     * other tables.
     */
    public static final int[] BOTTOM_SHEET_BEHAVIOR_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.behavior_draggable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable, R.attr.behavior_peekHeight,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.behavior_saveFlags, R.attr.behavior_skipCollapsed,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.gestureInsetBottomIgnored,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.marginLeftSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.marginRightSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.marginTopSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.paddingBottomSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.paddingLeftSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.paddingRightSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.paddingTopSystemWindowInsets,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearanceOverlay};
    /**
     * Largest mixed table here: seven framework attributes (text appearance through checkable)
     * come first, and app attributes follow at indexes 7 onward.
     */
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            R.attr.checkedIcon, R.attr.checkedIconEnabled,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.checkedIconTint, R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding, R.attr.chipIcon,
            R.attr.chipIconEnabled, R.attr.chipIconSize, R.attr.chipIconTint, R.attr.chipIconVisible,
            R.attr.chipMinHeight, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding, R.attr.chipStrokeColor, R.attr.chipStrokeWidth,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.chipSurfaceColor, R.attr.closeIcon,
            R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding,
            R.attr.closeIconTint, R.attr.closeIconVisible,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec,
            R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec,
            R.attr.textEndPadding, R.attr.textStartPadding};
    /**
     * Seven app-level ids only, with no framework attributes, so index 0 is the checked-chip id.
     */
    public static final int[] CHIP_GROUP_ATTRS = {R.attr.checkedChip, R.attr.chipSpacing, R.attr.chipSpacingHorizontal,
            R.attr.chipSpacingVertical, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.selectionRequired,
            R.attr.singleLine, R.attr.singleSelection};
    public static final int[] CLOCK_FACE_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.clockFaceBackgroundColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.clockHandColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.materialCircleRadius,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.selectorSize};
    /**
     * Shares elevation and the hide/show motion spec ids with other tables, but at different
     * positions, so an index from one table cannot be reused in another.
     */
    public static final int[] EXTENDED_FAB_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.collapsedSize,
            R.attr.elevation, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.extendMotionSpec,
            R.attr.hideMotionSpec, R.attr.showMotionSpec,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shrinkMotionSpec};
    /**
     * Two entries; FAB_BEHAVIOR_HIDE_ATTRS below repeats only the first, so code holding just the
     * auto-hide id reads it at index 0 in both.
     */
    public static final int[] FAB_BEHAVIOR_ATTRS = {R.attr.behavior_autoHide,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.behavior_autoShrink};
    /**
     * One-element table, so its only valid index is 0.
     */
    public static final int[] FAB_BEHAVIOR_HIDE_ATTRS = {R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = {R.attr.itemSpacing, R.attr.lineSpacing};
    /**
     * Two framework attributes at indexes 0 and 1, then one app attribute at index 2.
     */
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding};
    public static final int[] DROPDOWN_ATTRS = {android.R.attr.inputType,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.simpleItemLayout,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.simpleItems};
    /**
     * Opens with seven framework attributes (background, four insets, checkable, background tint)
     * before the app attributes.
     */
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon, R.attr.iconGravity,
            R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode, R.attr.rippleColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearanceOverlay, R.attr.strokeColor,
            R.attr.strokeWidth};
    public static final int[] MATERIAL_BUTTON_GROUP_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.checkedButton,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.selectionRequired, R.attr.singleSelection};
    /**
     * The framework window-fullscreen flag sits at index 0 and the nine app style and color ids
     * follow.
     */
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.dayInvalidStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.daySelectedStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.dayStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.dayTodayStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.nestedScrollable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.rangeFillColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.yearSelectedStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.yearStyle,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.itemFillColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.itemShapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.itemShapeAppearanceOverlay,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.itemStrokeColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.itemStrokeWidth, R.attr.itemTextColor};
    /**
     * CHECKBOX_ATTRS and SWITCH_ATTRS both start with the button tint id, but the theme-colors
     * flag is at index 2 here and at index 1 in SWITCH_ATTRS.
     */
    public static final int[] CHECKBOX_ATTRS = {R.attr.buttonTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.centerIfNoTextEnabled,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.useMaterialThemeColors};
    public static final int[] SWITCH_ATTRS = {R.attr.buttonTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.useMaterialThemeColors};
    /**
     * Same shape-appearance pair that closes several other tables, here standing alone at indexes
     * 0 and 1.
     */
    public static final int[] SHAPEABLE_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearanceOverlay};
    /**
     * The framework line-height and the app line-height both appear, at indexes 1 and 2.
     * LINE_HEIGHT_ATTRS keeps the same two at the same indexes but swaps index 0 for text
     * appearance.
     */
    public static final int[] LETTER_SPACING_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.logoAdjustViewBounds,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.logoScaleType,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.navigationIconTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.subtitleCentered,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.titleCentered};
    public static final int[] CIRCLE_IMAGE_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.materialCircleRadius};
    public static final int[] OVERLAP_BEHAVIOR_ATTRS = {R.attr.behavior_overlapTop};
    /**
     * Holds ten app ids: first the shared corner family, then its four per-corner overrides, then
     * the shared corner size and its four per-corner overrides.
     */
    public static final int[] CORNER_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerFamily,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerFamilyBottomLeft,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerFamilyBottomRight,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerFamilyTopLeft,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerFamilyTopRight,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerSize,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerSizeBottomLeft,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerSizeBottomRight,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerSizeTopLeft,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.actionTextColorAlpha,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.animationMode,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation, R.attr.maxActionInlineWidth};
    /**
     * Eleven framework text attributes come first, and the app font family, variation settings,
     * caps and locale follow. The framework and app fontFamily ids are therefore separate entries,
     * at indexes 10 and 12.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings,
            R.attr.textAllCaps, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.textLocale};
    public static final int[] TEXT_INPUT_FOCUS_ATTRS = {com.alldocumentreader.office.reader.fileviewer.doc.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The seven framework attributes (enabled through minEms) precede all box, counter, icon, hint
     * and affix attributes, so index 7 is the first app-level id.
     */
    public static final int[] TEXT_INPUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart, R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.boxStrokeErrorColor, R.attr.boxStrokeWidth,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.boxStrokeWidthFocused, R.attr.counterEnabled,
            R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance, com.alldocumentreader.office.reader.fileviewer.doc.R.attr.counterTextColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconCheckable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconContentDescription,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconDrawable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconMode,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.endIconTintMode,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.errorContentDescription, R.attr.errorEnabled,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.errorIconDrawable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.errorIconTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.errorIconTintMode, R.attr.errorTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.errorTextColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.expandedHintEnabled, R.attr.helperText,
            R.attr.helperTextEnabled, R.attr.helperTextTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.helperTextTextColor, R.attr.hintAnimationEnabled,
            R.attr.hintEnabled, R.attr.hintTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint, R.attr.passwordToggleTintMode,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.placeholderText,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.placeholderTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.placeholderTextColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.prefixText,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.prefixTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.prefixTextColor,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.shapeAppearanceOverlay,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.startIconCheckable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.startIconContentDescription,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.startIconDrawable,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.startIconTint,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.startIconTintMode,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.suffixText,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.suffixTextAppearance,
            com.alldocumentreader.office.reader.fileviewer.doc.R.attr.suffixTextColor};
    /**
     * Three entries: the framework text appearance id, then the two app enforcement flags.
     */
    public static final int[] TEXT_APPEARANCE_ENFORCE_ATTRS = {android.R.attr.textAppearance, R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance};

    /**
     * Null is ignored. A RuntimeException from close() propagates to the caller unchanged, while
     * any checked exception is swallowed, so only unchecked failures escape.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                // Rethrown explicitly so that the broader Exception clause below does not swallow
                // unchecked failures.
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    // Falls back to class name and identity hash when toString() throws.
    public static final String describeSafely(pj.d_2 continuation) {
        Object createFailure;
        // Instances of ik.d_2 return their own toString() directly and skip the identity-hash
        // suffix.
        if (continuation instanceof ik.d_2) {
            return continuation.toString();
        }
        try {
            // Builds "<toString()>@<hex identity hash>". The string concatenation is what calls
            // toString() and may throw.
            createFailure = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable th) {
            // A throwable is turned by a.e_2.d into a value that replaces the string, so the check
            // below can detect it.
            createFailure = a.e_2.d(th);
        }
        // When nj.f_2.a returns non-null for the result, the class's full name is used in place of
        // toString(), keeping the same "@hex" suffix.
        if (nj.f_2.a(createFailure) != null) {
            return continuation.getClass().getName() + "@" + identityHashHex(continuation);
        }
        return (String) createFailure;
    }

    public static final String getSimpleClassName(Object obj) {
        // Needs a non-null argument, because getClass() is called on it; for anonymous classes
        // getSimpleName() returns an empty string.
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Uses the identity hash, not an overridden hashCode(), so equal objects still get
        // different labels; an identity hash of 255 becomes "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static void writeObjectToStream(j_2 jsonCodec, u_2 sink, Object obj) {
        OutputStreamWriter outputStreamWriter;
        // When the sink is an e_2, its OutputStream from c() is wrapped directly; any other sink
        // is adapted through p_2 and its inner class a. Both writers use the platform default
        // charset, because none is passed.
        if (sink instanceof e_2) {
            OutputStream stream = ((e_2) sink).c();
            outputStreamWriter = new OutputStreamWriter(stream);
        } else {
            Logger logger = m_2.a_5;
            outputStreamWriter = new OutputStreamWriter(new p_2.a(new p_2(sink)));
        }
        try {
            // A non-null object is serialized with its runtime class, not a declared type, so
            // subclass fields follow that class. A null object writes the q.a value instead.
            if (obj != null) {
                jsonCodec.l(obj, obj.getClass(), outputStreamWriter);
            } else {
                jsonCodec.j(q.a, outputStreamWriter);
            }
        } catch (Exception e) {
            // Any exception while writing is logged at priority 3 under the tag "Streams" and not
            // rethrown, so callers cannot tell whether the output is complete.
            a_2.e(3, "Streams", "Error using stream", e);
        } finally {
            // Runs on success and on failure alike. Closing the writer also closes the stream or
            // adapter it wraps.
            closeQuietly(outputStreamWriter);
        }
    }

    public static final boolean isMainThread() {
        // myLooper() returns null on a thread without a Looper, and that compares unequal to the
        // main Looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Looks for the Windows FONTS and PSFONTS directories.
    @Override
    public List d() {
        // Returns zero, one or two directories. At most one FONTS entry and one PSFONTS entry are
        // added, and a directory is kept only if it exists and is readable at the time of the
        // check.
        String property;
        String str = null;
        ArrayList arrayList = new ArrayList();
        try {
            // A SecurityException when reading the property is treated like an unset property,
            // which leads to the shell lookup below.
            property = System.getProperty("env.windir");
        } catch (SecurityException ignored) {
            property = null;
        }
        // os.name both selects the shell in readWindowsDirectory and chooses between WINNT and
        // WINDOWS in the drive probe.
        String property2 = System.getProperty("os.name");
        if (property == null) {
            try {
                // IO and security failures leave str null, which sends control to the drive probe.
                str = readWindowsDirectory(property2);
            } catch (IOException | SecurityException ignored) {
            }
        } else {
            str = property;
        }
        // A null result, or a value of two characters or fewer such as "C:", is treated as
        // unusable; for example, str = "C:" has length 2, so drives are probed instead.
        if (str == null || str.length() <= 2) {
            // An os.name ending in "NT" looks for C:\WINNT\FONTS; every other name looks for
            // C:\WINDOWS\FONTS and the same path on D and E.
            String str2 = property2.endsWith("NT") ? "WINNT" : "WINDOWS";
            // Drives are tried in the order C, D, E, and the break keeps only the first readable
            // match. A SecurityException on one drive is swallowed so the next drive is still
            // tried.
            for (char c = 'C'; c <= 'E'; c = (char) (c + 1)) {
                try {
                    File file2 = new File(((char) c) + ":" + File.separator + str2 + File.separator + "FONTS");
                    if (file2.exists() && file2.canRead()) {
                        arrayList.add(file2);
                        break;
                    }
                } catch (SecurityException ignored) {
                }
            }
            // A second, separate scan of C to E for a PSFONTS folder at the drive root (for
            // example "D:\PSFONTS"), again stopping at the first readable one.
            for (char c2 = 'C'; c2 <= 'E'; c2 = (char) (c2 + 1)) {
                File file = new File(com.artifex.solib.s_2.c(new StringBuilder().append(c2).append(":"),
                        File.separator, "PSFONTS"));
                try {
                    if (file.exists() && file.canRead()) {
                        arrayList.add(file);
                        break;
                    }
                } catch (SecurityException ignored) {
                }
            }
        } else {
            // Only a trailing forward slash is removed, so "C:\WINDOWS/" becomes "C:\WINDOWS"
            // before "\FONTS" is appended.
            if (str.endsWith("/")) {
                str = str.substring(0, str.length() - 1);
            }
            // Forms the Windows directory path plus the separator plus "FONTS", for example
            // C:\WINDOWS\FONTS. Unlike the drive probe, no SecurityException is caught here.
            File file3 = new File(com.artifex.solib.s_2.c(a.b_2.c(str), File.separator, "FONTS"));
            if (file3.exists() && file3.canRead()) {
                arrayList.add(file3);
            }
            StringBuilder builder = new StringBuilder();
            // The call receives str with the range 0 to 2 and a separator, so for "C:\WINDOWS"
            // PSFONTS is looked up under the leading two characters rather than under the Windows
            // directory itself.
            c0.j_2.c(str, 0, 2, builder, File.separator);
            File file4 = new File(builder.append("PSFONTS").toString());
            if (file4.exists() && file4.canRead()) {
                arrayList.add(file4);
            }
        }
        return arrayList;
    }

    /**
     * Asks the command shell for %windir% and returns the first line of its output, or null when
     * the process prints nothing.
     */
    public String readWindowsDirectory(String str) throws IOException {
        boolean isWin9x;
        Runtime runtime = Runtime.getRuntime();
        // An os.name starting with "Windows 9" runs through command.com; all other names use
        // cmd.exe.
        if (str.startsWith("Windows 9")) {
            isWin9x = true;
        } else {
            isWin9x = false;
        }
        // Output is decoded with the charset from zg.b_2.a. Only the process's standard output is
        // read.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((isWin9x ? runtime.exec("command.com /c echo %windir%") : runtime.exec("cmd.exe /c echo %windir%")).getInputStream(), zg.b_2.a));
        // Only one line is read. d() then rejects a null or a value of two characters or fewer.
        String readLine = bufferedReader.readLine();
        bufferedReader.close();
        return readLine;
    }

    @Override
    public Object g_6() {
        q1_2 source = r1_2.b;
        // Reads D() from the object returned by ba_2.b.g(), casts it to int and returns it boxed
        // as an Integer.
        return (int) ba_2.b.g().D();
    }

    @Override
    public Object h() {
        Executor executor = ya.k0.b;
        // A null executor in ya.k0.b fails at once with a NullPointerException carrying this
        // message, instead of being returned.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }
}
