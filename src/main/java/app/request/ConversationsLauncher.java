/*
 * Opens ZendeskRequestActivity for a tapped list entry, combining the entry's file details with
 * the list screen's request defaults. It reads the file's title, path, type and whether it has
 * attachments, and looks up a ZendeskRequestConfig among the list config's labels. The two are
 * merged into a new ZendeskRequestConfig sent under "ZENDESK_UI_CONFIG". It follows the same steps
 * as ConversationsClickListener, except that the file fields fill the slots the button click
 * leaves blank.
 */
package app.request;

import android.content.Context;
import android.content.Intent;

import app.comment.TicketForm;
import app.comment.ZendeskRequestActivity;
import app.comment.ZendeskRequestConfig;

import configs.ZendeskJsonParser;
import ui.CollectionChecks;
import ui.StringChecks;
import uiconfig.ZendeskLabel;

import java.util.ArrayList;
import java.util.List;

public class ConversationsLauncher implements RequestListView.OnItemClickListener {
    public final RequestListView activity;

    public ConversationsLauncher(RequestListController controller, RequestListView activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FileGroup item) {
        final int requestCode = ZendeskRequestActivity.REQUEST_CODE;
        final List emptyList = new ArrayList<>(0);
        final List emptyList2 = new ArrayList<>(0);
        new ArrayList<>();

        RequestListView activity = this.activity;
        RecentFile file = item.file;
        // The file's title goes into execPath and its path into title, each falling back to ""
        // when StringChecks.isNotEmpty rejects it; e.g. title "" and path "/a" give execPath ""
        // and title "/a".
        final String execPath = (StringChecks.isNotEmpty(file.title)) ? file.title : "";
        String subject = "";
        final String title = (StringChecks.isNotEmpty(file.path)) ? file.path : "";
        final int execPos = (file.type);
        // True only when the file's attachments pass CollectionChecks.isNotEmpty; it becomes the
        // attachments flag of the new config.
        final boolean attachmentsShown = CollectionChecks.isNotEmpty(file.attachments);

        final Context act = activity.activity;
        RequestListConfig listConfig = activity.config;
        List<ZendeskLabel> uiConfigs = ZendeskJsonParser.withItem(listConfig.items, listConfig);
        ZendeskRequestConfig toCopy = (ZendeskRequestConfig) ZendeskJsonParser.findByClass(uiConfigs, ZendeskRequestConfig.class);

        List tags;
        TicketForm ticketForm;
        List fields;
        // Unlike the button path, subject keeps its initial "" when no request config exists, so
        // the else branch does not set it.
        if (toCopy != null) {
            subject = toCopy.subject;
            tags = toCopy.tags;
            ticketForm = toCopy.ticketForm;
            fields = toCopy.fields;
        } else {
            tags = emptyList;
            fields = emptyList2;
            ticketForm = null;
        }

        // Argument order is subject, tags, title, execPath, type, ticket form, fields, attachments
        // flag and labels, so the file's path lands in the title slot.
        ZendeskRequestConfig config = new ZendeskRequestConfig(subject, tags, title, execPath, execPos, ticketForm, fields, attachmentsShown, uiConfigs);

        final Intent intent = new Intent(act, ZendeskRequestActivity.class);
        intent.putExtra("ZENDESK_UI_CONFIG", config);
        act.startActivity(intent);
    }
}
