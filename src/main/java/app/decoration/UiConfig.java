/*
 * Immutable label that carries help center UI options and is built through Builder. Builder.start
 * copies the contact option from any UiConfig already in the given label list, freezes the builder
 * into a UiConfig and launches HelpCenterEntryActivity with it as the ZENDESK_UI_CONFIG extra.
 */
package app.decoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import helpers.ZendeskJsonParser;
import uiconfig.ZendeskLabel;

public class UiConfig implements ZendeskLabel {
    public final boolean showContactOption;
    public final boolean showSearchResults;
    public final List<ZendeskLabel> labels;
    public final int mode;
    public final long requestId;

    public static class Builder {
        public long requestId;
        public int mode;
        public boolean showContactOption = true;
        public boolean showSearchResults = true;
        public List<ZendeskLabel> labels = new ArrayList<>();

        public Builder(long requestId) {
            // mode defaults to 1, and both showContactOption and showSearchResults default to
            // true.
            this.requestId = requestId;
            mode = 1;
        }

        public void start(Context context, List<ZendeskLabel> list) {
            // The list reference is stored as given, without a copy, and becomes the built
            // config's labels.
            this.labels = list;
            UiConfig parsedUiConfig = (UiConfig) ZendeskJsonParser.findByClass(list, UiConfig.class);
            // Only showContactOption is taken from a parsed config, while showSearchResults keeps
            // the builder's value.
            if (parsedUiConfig != null) {
                this.showContactOption = parsedUiConfig.showContactOption;
            }
            UiConfig config = new UiConfig(this);
            Intent intent = new Intent(context, HelpCenterEntryActivity.class);
            intent.putExtra("ZENDESK_UI_CONFIG", config);
            context.startActivity(intent);
        }

    }

    private UiConfig(Builder builder) {
        this.mode = builder.mode;
        this.requestId = builder.requestId;
        this.showContactOption = builder.showContactOption;
        this.showSearchResults = builder.showSearchResults;
        this.labels = builder.labels;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public List<ZendeskLabel> getLabels() {
        // getLabels passes the stored labels and this config itself to ZendeskJsonParser.append
        // and returns its result.
        return ZendeskJsonParser.append(this.labels, this);
    }

}
