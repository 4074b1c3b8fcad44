/*
 * Configuration label for the request list screen; it carries the other labels given to it and
 * travels to that screen inside an Intent. The Builder stores the labels, wraps them in a
 * RequestListConfig and puts that under "ZENDESK_UI_CONFIG". getConfigurations returns
 * ZendeskJsonParser.withItem applied to those labels and this config.
 */
package app.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import configs.ZendeskJsonParser;
import uiconfig.ZendeskLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestListConfig implements ZendeskLabel {
    public final List<ZendeskLabel> items;

    public RequestListConfig(RequestListConfig.Builder builder) {
        items = builder.items;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public List<ZendeskLabel> getConfigurations() {
        return ZendeskJsonParser.withItem(items, this);
    }

    public static class Builder {
        public List<ZendeskLabel> items = new ArrayList<>();

        /**
         * Arrays.asList returns a fixed-size list backed by the varargs array, so adding to or
         * removing from items later throws UnsupportedOperationException; with no labels the list
         * is empty.
         */
        public Intent createIntent(Context context, ZendeskLabel... zendeskLabels) {
            items = Arrays.asList(zendeskLabels);
            RequestListConfig additionalFields = new RequestListConfig(this);
            // The Intent targets ZendeskHelpCenterIds, which receives this config as its extra.
            final Intent intent = new Intent(context, ZendeskHelpCenterIds.class);

            intent.putExtra("ZENDESK_UI_CONFIG", additionalFields);
            return intent;
        }
    }
}
