/*
 * Handles a click by building a new-request config from the request list screen's settings and
 * starting ZendeskRequestActivity with it. The labels come from ZendeskJsonParser.withItem applied
 * to the list config's items and the config itself, and an existing ZendeskRequestConfig is looked
 * up among them. That config's subject, tags, ticket form and fields are reused when found. The
 * result is passed under the "ZENDESK_UI_CONFIG" extra.
 */
package app.request;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.comment.TicketForm;
import app.comment.ZendeskRequestActivity;
import app.comment.ZendeskRequestConfig;

import configs.ZendeskJsonParser;
import uiconfig.ZendeskLabel;

import java.util.ArrayList;
import java.util.List;

public class ConversationsClickListener implements View.OnClickListener {
    public final RequestListView activity;

    /**
     * Only the view is retained; the click needs nothing from the controller.
     */
    public ConversationsClickListener(RequestListController controller, RequestListView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestListView activity = this.activity;

        final int requestCode = ZendeskRequestActivity.REQUEST_CODE;
        final List emptyList = new ArrayList<>(0);
        final List emptyList2 = new ArrayList<>(0);
        new ArrayList<>();

        final Context act = activity.activity;
        RequestListConfig listConfig = activity.config;
        List<ZendeskLabel> uiConfigs = ZendeskJsonParser.withItem(listConfig.items, listConfig);
        ZendeskRequestConfig toCopy = (ZendeskRequestConfig) ZendeskJsonParser.findByClass(uiConfigs, ZendeskRequestConfig.class);

        List fields;
        String subject;
        List tags;
        TicketForm ticketForm;
        // With no request config, the fallbacks are a null ticket form, fresh empty lists and an
        // empty subject, so this branch never supplies null lists or a null subject.
        if (toCopy != null) {
            subject = toCopy.subject;
            tags = toCopy.tags;
            ticketForm = toCopy.ticketForm;
            fields = toCopy.fields;
        } else {
            ticketForm = null;
            tags = emptyList;
            fields = emptyList2;
            subject = "";
        }

        // A button click has no selected file, so empty strings and 0 fill the title, path and
        // type slots and false fills the attachments flag; the full label list travels along.
        ZendeskRequestConfig config = new ZendeskRequestConfig(subject, tags, "", "", 0, ticketForm, fields, false, uiConfigs);

        final Intent intent = new Intent(act, ZendeskRequestActivity.class);
        intent.putExtra("ZENDESK_UI_CONFIG", config);
        act.startActivity(intent);
    }
}
