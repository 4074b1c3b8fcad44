/*
 * Loads help items for an ItemGroup request and tracks what the list adapter should show.
 * loadArticles builds a HelpCenterRequest from the request's section ids, category ids and label
 * names and passes it to the provider together with listener. listener's setData stores the
 * result, optionally reduced to category rows, sets the loading and empty flags, refreshes the
 * adapter and asks the host to show a contact button and announce the list. Its addSubscriber asks
 * the host to show an error whose retry reloads. getItemCount reads these flags, so each flag
 * change here is followed by notifyDataSetChanged.
 */
package app.decoration;

import java.util.ArrayList;
import java.util.List;

import app.core2.Platform;
import app.injection.Completion;
import app.injection.ConnectivityMonitor;
import app.support.core.CategoryItem;
import app.support.core.HelpCenterProvider;
import app.support.core.HelpCenterRequest;
import app.support.core.HelpItem;
import app.support.core.SectionItem;
import app.support.core.SeeMoreItem;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import errors.ErrorMessage;
import logging.ZendeskLog;
import network.RequestError;
import ui.StringChecks;
import ui.StringUtils;

public class ArticleListPresenter implements ListPresenter {
    /**
     * Full result of the last successful load, copied from the provider's list.
     */
    public List<HelpItem> articles = new ArrayList<>();
    /**
     * The list that getItemCount counts: either a copy of articles or only its category rows.
     */
    public List<HelpItem> visibleArticles = new ArrayList<>();
    public ScreenHost host;
    public DocumentListFragment adapter;
    public ArticleSource view;
    public ConnectivityMonitor executor;
    public ItemGroup request;
    public static final Integer pageSize = 5;
    /**
     * While true, getItemCount returns 0. It is set while an error is shown and cleared when data
     * arrives or the user retries.
     */
    public boolean loading;
    public boolean empty;
    public Completion pendingCallback;
    public Platform listener = new Platform() {
        
        @Override
        public void addSubscriber(RequestError requestType) {
            int requestReason;
            // The reason code follows the most specific filter. It is 1 when section ids are set,
            // 2 when only category ids are set, and 3 otherwise, so a request with both sections
            // and categories reports 1.
            if (StringUtils.isNotEmpty(ArticleListPresenter.this.request.sectionIds)) {
                requestReason = 1;
            } else if (StringUtils.isNotEmpty(ArticleListPresenter.this.request.categoryIds)) {
                requestReason = 2;
            } else {
                requestReason = 3;
            }
            ((BaseBillingManager) ArticleListPresenter.this.host).showError(requestReason, new Completion() {
                
                @Override
                public void onComplete() {
                    // Clearing loading before the refresh lets the list count rows again while the
                    // reload runs.
                    ArticleListPresenter.this.loading = false;
                    ((ArticleListAdapter) ArticleListPresenter.this.adapter).notifyDataSetChanged();
                    ArticleListPresenter.this.loadArticles();
                }
            });
            // Set after showError so the list drops to 0 items while the error is displayed.
            ArticleListPresenter.this.loading = true;
            ((ArticleListAdapter) ArticleListPresenter.this.adapter).notifyDataSetChanged();
        }

        
        @Override
        public void setData(Object data) {
            List<HelpItem> articles = (List<HelpItem>) data;
            ArticleListPresenter.this.loading = false;
            ArticleListPresenter.this.articles = StringUtils.copyOf(articles);
            // With collapseCategories, only items of view type 1 are kept, and getByMode marks
            // each of them as not expanded.
            if (ArticleListPresenter.this.request.collapseCategories) {
                ArticleListPresenter.this.visibleArticles = ArticleListPresenter.this.getByMode(ArticleListPresenter.this.articles, 1);
            } else {
                ArticleListPresenter.this.visibleArticles = StringUtils.copyOf(ArticleListPresenter.this.articles);
            }
            // empty tracks the visible list, so a collapsed result with no category rows counts as
            // empty even when articles is not.
            ArticleListPresenter.this.empty = StringUtils.isEmpty(ArticleListPresenter.this.visibleArticles);
            ((ArticleListAdapter) ArticleListPresenter.this.adapter).notifyDataSetChanged();
            BaseBillingManager base = (BaseBillingManager) ArticleListPresenter.this.host;
            if (base.config.showContactUs) {
                // With no view attached, the button action is queued on the host's pendingActions
                // rather than dropped.
                if (base.view != null) {
                    ((ZendeskActivityHost) base.view).showContactUsButton();
                } else {
                    base.pendingActions.add(new ShowListAction(base));
                }
            }
            // The accessibility announcement is skipped, not queued, when no view is attached.
            if (base.view != null) {
                ZendeskActivityHost host = (ZendeskActivityHost) base.view;
                host.contentView.announceForAccessibility(host.getString(R.string.label_list_loaded));
            }
        }
    };

    public ArticleListPresenter(DocumentListFragment adapter, ArticleSource view, ConnectivityMonitor executor, ItemGroup request) {
        this.adapter = adapter;
        this.view = view;
        this.executor = executor;
        this.request = request;
    }

    public void loadMore(SeeMoreItem footer) {
        SectionItem pages = footer.section;
        // The retry callback re-enters loadMore with the same footer, so each retry repeats the
        // whole check.
        Completion callback = new Completion() {
            
            @Override
            public void onComplete() {
                ArticleListPresenter.this.loadMore(footer);
            }
        };
        if (this.executor.isConnected()) {
            this.articles.remove(footer);
            ZendeskLog.errorWithCause("HelpCenterActivity", "Failed to load more articles", new ErrorMessage("SectionItem or its ID was null, cannot load more articles."));
            ((BaseBillingManager) this.host).showError(3, callback);
            return;
        }
        this.pendingCallback = callback;
        this.executor.addRetryAction(pageSize, callback);
    }

    /**
     * Returns a new list, in original order, of the items whose view type equals viewType. Null or
     * empty input gives an empty list. Each match is cast to CategoryItem and has expanded
     * cleared, so a match that is not a CategoryItem throws ClassCastException.
     */
    private List<HelpItem> getByMode(List<HelpItem> items, int viewType) {
        List<HelpItem> ret = new ArrayList<>();
        if (items != null && items.size() != 0) {
            int length = items.size();
            for (int i = 0; i < length; i++) {
                if (viewType == items.get(i).getViewType()) {
                    ret.add(items.get(i));
                    ((CategoryItem) items.get(i)).expanded = false;
                }
            }
        }
        return ret;
    }

    public void loadArticles() {
        // When offline, a callback that reruns loadArticles is kept in pendingCallback and
        // registered with the monitor.
        if (!this.executor.isConnected()) {
            this.pendingCallback = new Completion() {
                @Override
                public void onComplete() {
                    ArticleListPresenter.this.loadArticles();
                }
            };
            this.executor.addRetryAction(pageSize, this.pendingCallback);
        }

        // view must be a ProviderArticleSource, because its provider performs the fetch.
        HelpCenterProvider provider = ((ProviderArticleSource) this.view).provider;
        HelpCenterRequest.Builder builder = new HelpCenterRequest.Builder();
        // The id lists from the request are joined into single strings for the builder.
        builder.sectionIds = StringChecks.join(this.request.sectionIds);
        builder.categoryIds = StringChecks.join(this.request.categoryIds);
        builder.labelNames = this.request.labelNames;
        // Request both categories and sections
        if (StringChecks.isEmpty(builder.include)) {
            builder.include = "categories";
        } else if (builder.include.equals("sections")) {
            builder.include = "categories,sections";
        }
        // If include starts empty, the first block sets it to categories and this block then
        // widens it to categories,sections.
        if (StringChecks.isEmpty(builder.include)) {
            builder.include = "sections";
        } else if (builder.include.equals("categories")) {
            builder.include = "categories,sections";
        }
        provider.getItems(new HelpCenterRequest(builder, null), this.listener);
    }

    /**
     * Returns 0 while loading. Otherwise it returns the visible items plus one row when
     * showContactUs is set, but never less than 1. For example, 3 items with contact give 4, and 0
     * items without contact give 1.
     */
    public int getItemCount() {
        if (this.loading) {
            return 0;
        }
        return Math.max(this.visibleArticles.size() + (this.request.showContactUs ? 1 : 0), 1);
    }

}
