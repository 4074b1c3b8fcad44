/*
 * Builds a static list of seventeen LanguageContent entries once, when the class initializes, each
 * pairing a flag drawable, a Locale made from a language code and a name string resource. Every
 * entry passes false, false and 24 for its remaining arguments. A second, five-language list is
 * assembled from the same objects in the same static block.
 */
package app.config;

import com.zalvifen.fileviewer.documentreader.manipulation.model.LanguageContent;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LanguageRegistry {
    /**
     * Singleton instance; all state lives in the static field, so reading languages never needs
     * it.
     */
    public static final LanguageRegistry INSTANCE = new LanguageRegistry();

    /**
     * Final and assigned exactly once in the static block below; because the value is an
     * ArrayList, callers can still change its contents.
     */
    public static final ArrayList<LanguageContent> languages;

    static {
        // The first eight entries are kept in locals so the same instances can appear in both
        // lists built below.
        LanguageContent english = new LanguageContent(R.drawable.ic_flag_english, new Locale("en"), R.string.lan_english, false, false, 24);
        LanguageContent spanish = new LanguageContent(R.drawable.ic_flag_spanish, new Locale("es"), R.string.lan_spanish, false, false, 24);
        LanguageContent german = new LanguageContent(R.drawable.ic_flag_germany, new Locale("de"), R.string.lan_german, false, false, 24);
        LanguageContent portuguese = new LanguageContent(R.drawable.ic_flag_portuguese, new Locale("pt"), R.string.lan_portuguese, false, false, 24);

        LanguageContent hindi = new LanguageContent(R.drawable.ic_flag_hindi, new Locale("hi"), R.string.lan_hindi, false, false, 24);
        LanguageContent vietnamese = new LanguageContent(R.drawable.ic_flag_vietnam, new Locale("vi"), R.string.lan_vietnamese, false, false, 24);
        LanguageContent arabic = new LanguageContent(R.drawable.ic_flag_arabic, new Locale("ar"), R.string.lan_arabic, false, false, 24);
        LanguageContent french = new LanguageContent(R.drawable.ic_flag_french, new Locale("fr"), R.string.lan_french, false, false, 24);

        // Position in this array fixes each language's index in languages, starting with English
        // at 0 and ending with Turkish at 16.
        languages = CollectionsKt.arrayListOf(new LanguageContent[]{
                english,
                spanish,
                german,
                portuguese,

                hindi,
                vietnamese,
                arabic,
                french,

                new LanguageContent(R.drawable.ic_flag_indonesian, new Locale("in"), R.string.lan_indonesian, false, false, 24),
                new LanguageContent(R.drawable.ic_flag_filipino, new Locale("fil"), R.string.lan_filipino, false, false, 24),
                new LanguageContent(R.drawable.ic_flag_thai, new Locale("th"), R.string.lan_thai, false, false, 24),
                new LanguageContent(R.drawable.ic_flag_chinese, new Locale("zh"), R.string.lan_chinese, false, false, 24),

                new LanguageContent(R.drawable.ic_flag_japanese, new Locale("ja"), R.string.lan_japanese, false, false, 24),
                new LanguageContent(R.drawable.ic_flag_korean, new Locale("ko"), R.string.lan_korean, false, false, 24),

                new LanguageContent(R.drawable.ic_flag_italian, new Locale("it"), R.string.lan_italian, false, false, 24),
                new LanguageContent(R.drawable.ic_flag_netherland, new Locale("nl"), R.string.lan_dutch, false, false, 24),

                new LanguageContent(R.drawable.ic_flag_turkish, new Locale("tr"), R.string.lan_turkish, false, false, 24)
        });

        // The shorter list is built but its result is not kept
        CollectionsKt.arrayListOf(new LanguageContent[]{
                english,
                spanish,
                german,
                portuguese,

                french
        });
    }
}
