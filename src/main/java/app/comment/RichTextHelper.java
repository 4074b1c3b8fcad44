/*
 * Groups a context wrapped in a ContextHolder, a settings provider and a rich text label callback.
 * The nested RelaxedXmlParser builds a non-validating pull parser with the relaxed feature turned
 * on. When parser creation fails, it logs the error and leaves a null parser instead of throwing.
 */
package app.comment;

import android.content.Context;
import android.util.Xml;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import core.SettingsProvider;
import logging.Logger;
import richtext.Label;

public class RichTextHelper
{
    public final ContextHolder contextHolder;
    public final SettingsProvider settings;
    public final Label richTextCallback;

    public RichTextHelper(final Context context, final SettingsProvider settings, final Label richTextCallback)
    {
        this.contextHolder = new ContextHolder(context);

        this.settings = settings;
        this.richTextCallback = richTextCallback;
    }

    /**
     * Pull parser in relaxed mode, so rich text tags such as <br> need no closing tag.
     */
    public static class RelaxedXmlParser
    {
        /**
         * Lookup set of the three self-closing tag names; membership tests are case-sensitive, so
         * "BR" is not in it.
         */
        public final static Set<String> voidTags = new HashSet<>(Arrays.asList("br", "hr", "img"));

        public final XmlPullParser parser;

        public RelaxedXmlParser()
        {
            XmlPullParser localParser = null;

            try
            {
                XmlPullParserFactory factory;

                factory = XmlPullParserFactory.newInstance();
                factory.setValidating(false);
                // Relaxed mode lets the parser accept markup that is not well-formed XML, such as
                // unclosed tags.
                factory.setFeature(Xml.FEATURE_RELAXED, true);

                localParser = factory.newPullParser();
            }
            catch (XmlPullParserException exception)
            {
                // A factory failure is logged rather than thrown, so anyone using parser must
                // check it for null.
                localParser = null;
                Logger.error("RequestActivity", "Unable to parse rich text. Error: '%s' | '%s'", exception.getLocalizedMessage());
            }
            finally
            {
                // Assigning in finally gives the final field exactly one assignment on both the
                // success path and the catch path.
                parser = localParser;
            }
        }
    }
}
