/*
 * Static helpers that give a file's size as a float and turn text into an accent-free, upper-case,
 * trimmed form.
 */
package app.util2;

import java.io.File;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtilsKt {
    static {
        // Compiled on class load; the pattern itself is not kept.
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("\\\\([\\\\;,\":])"), "compile(pattern)");
    }

    /**
     * Divides the byte length by 1024 and then by 1000. For example, 2,048,000 bytes gives 2000
     * and then 2.0, and a missing or empty file gives 0.
     */
    public static final float fileSizeMb(File file) {
        return (((float) file.length()) / 1024.0f) / 1000;
    }

    public static final String removeDiacritics(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // NFD splits an accented letter into its base letter plus combining marks, and the pattern
        // below strips those marks. For example, " café " becomes "cafe" plus a mark, then "CAFE"
        // after upper-casing and trimming.
        String normalize = Normalizer.normalize(text, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalize, "normalize(this, Normalizer.Form.NFD)");
        Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"\\\\p{InCombiningDiacriticalMarks}+\")");
        String replaceAll = compile.matcher(normalize).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "pattern.matcher(nfdNorma\u2026zedString).replaceAll(\"\")");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Upper-casing uses the device's default locale, so results can differ by language; for
        // example, Turkish maps i to a dotted capital I.
        String upperCase = replaceAll.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return kotlin.text.StringsKt.trim((CharSequence) upperCase).toString();
    }
}
