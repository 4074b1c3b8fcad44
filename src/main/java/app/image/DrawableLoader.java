package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import appcompat.AppCompatResources;

import compat.ContextCompat;

import rescompat.ResourcesCompat;

import themewrapper.ContextThemeWrapper;

public final class DrawableLoader {

    public static volatile boolean useAppCompatResources = true;

    /**
     * Returns a new Drawable for the given resource id using AppCompatResources when appropriate.
     *
     * @param context         The context to use to retrieve the drawable.
     * @param resourceContext The context to use to load the resource.
     * @param resId           The resource id of the requested drawable.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext,
                                        int resId, Resources.Theme theme) {

        try {
            // Once a NoClassDefFoundError clears this static flag, every later call skips
            // AppCompat for the life of the process.
            if (useAppCompatResources) {

                return loadThemedDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Falls through to ResourcesCompat below.
            useAppCompatResources = false;
        } catch (IllegalStateException e) {

            // Rethrown when both contexts share a package; only a drawable from another package
            // gets the ContextCompat fallback.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {

                throw e;
            }

            Object lock = ContextCompat.sLock;
            return ContextCompat.Api21Impl.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
        }

        // A null theme uses the resource context's own theme; a NotFoundException also ends up
        // here.
        Resources.Theme themeToUse = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal<TypedValue> tempTypedValue = ResourcesCompat.sTempTypedValue;
        return ResourcesCompat.Api21Impl.getDrawable(resources, resId, themeToUse);
    }

    public static Drawable loadThemedDrawable(Context context, int resId, Resources.Theme theme) {

        Context contextToUse = context;

        // Wraps the context in the given theme and that theme's resource configuration; a null
        // theme uses the context unchanged.
        if (theme != null) {
            ContextThemeWrapper wrapped = new ContextThemeWrapper(context, theme);
            wrapped.applyOverrideConfiguration(theme.getResources().getConfiguration());
            contextToUse = wrapped;
        }
        return AppCompatResources.getDrawable(contextToUse, resId);
    }
}
