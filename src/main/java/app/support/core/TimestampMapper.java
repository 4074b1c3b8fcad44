/*
 * Pairs a UTC date format with two response mappers that assemble sections from articles. mapById
 * indexes article copies by id, and attachSections replaces a section's article list with the map
 * entries for a list of ids. The mappers call these two helpers in that order, and the map built
 * by the first is the lookup table for the second.
 */
package app.support.core;

import app.callbacks.ResponseMappers;
import app.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TimestampMapper {
    /**
     * Pattern yyyy-MM-dd'T'HH:mm:ss'Z' with Locale.US; the Z is a quoted literal, so the zone
     * comes from the UTC setting in the constructor.
     */
    public final DateFormat dateFormat;
    public final ResponseMappers.Mapper<SectionsResponse, List<Section>> sectionLoader = new ResponseMappers.Mapper<SectionsResponse, List<Section>>() {
        @Override
        public List<Section> map(SectionsResponse sections) {
            Map<Long, ArticleItem> articleMap = mapById((List<ArticleItem>) (List) StringUtils.emptyIfNull(null));
            List<Section> zendeskSections = new ArrayList<Section>();
            for (Section section : (List<Section>) (List) StringUtils.emptyIfNull(null)) {
                zendeskSections.add(attachSections(section, articleMap));
            }
            return zendeskSections;
        }
    };
    public final ResponseMappers.Mapper<ArticlesResponse, Section> articleLoader = new ResponseMappers.Mapper<ArticlesResponse, Section>() {
        @Override
        public Section map(ArticlesResponse zendeskArticles) {
            Map<Long, ArticleItem> articleMap = mapById((List<ArticleItem>) (List) StringUtils.emptyIfNull(null));
            return attachSections(null, articleMap);
        }
    };

    public final HelpCenterApiService apiService;

    public TimestampMapper(HelpCenterApiService apiService) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        this.apiService = apiService;
        // Dates are formatted in UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Sized to the input list. A later article with an id already present replaces the earlier
     * copy.
     */
    public static Map<Long, ArticleItem> mapById(List<ArticleItem> articles) {
        Map<Long, ArticleItem> articleMap = new HashMap<Long, ArticleItem>(articles.size());

        for (ArticleItem article : articles) {
            // Each copy keeps id, title and body and fixes the remaining fields to true, -1L, null
            // and null.
            ArticleItem copy = new ArticleItem(article.id, article.title,
                            article.body, true, -1L, null, null);

            articleMap.put(article.id, copy);
        }

        return articleMap;
    }

    /**
     * The section is modified in place: its articles field is replaced with a new list, and the
     * same section object is returned.
     */
    public static Section attachSections(Section section, Map<Long, ArticleItem> articleMap) {
        List<ArticleItem> attachedArticles = new ArrayList<ArticleItem>(((List) StringUtils.emptyIfNull(null)).size());
        for (Long articleId : (List<Long>) (List) StringUtils.emptyIfNull(null)) {
            // HashMap.get returns null for an id with no entry, so an unknown id adds a null
            // element at that position instead of being skipped.
            attachedArticles.add(articleMap.get(articleId));
        }
        section.articles = attachedArticles;
        return section;
    }

}
