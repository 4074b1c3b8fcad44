/*
 * Serializable request configuration bundling form settings, a subject line, an optional ticket
 * form and a tag list. load reads a stored instance from the State store. When none is present it
 * falls back to the no-argument defaults, so callers always get a non-null config.
 */
package app.comment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import store.State;

public class RequestConfig implements Serializable
{
    public final FormSettings settings;
    public final String subject;
    public final NameMap ticketForm;
    public final List<String> tags;

    public RequestConfig()
    {
        // Defaults are a new FormSettings, an empty mutable tag list, an empty subject and no
        // ticket form, so code reading ticketForm must handle null.
        this.settings = new FormSettings();
        this.tags = new ArrayList<>();
        this.subject = "";
        this.ticketForm = null;
    }

    /**
     * Takes tags as a raw List and stores all four arguments by reference, so the element type of
     * tags is not checked here.
     */
    public RequestConfig(final FormSettings settings, List tags, String subject, NameMap ticketForm)
    {
        this.settings = settings;
        this.tags = tags;
        this.subject = subject;
        this.ticketForm = ticketForm;
    }

    /**
     * @param store state to read the stored config from
     * @return the stored config, or a new default config when none is stored
     */
    public static RequestConfig load(final State store)
    {
        RequestConfig remoteConfig = store.getState(RequestConfig.class);
        if (remoteConfig != null)
        {
            return remoteConfig;
        }
        else
        {
            return new RequestConfig();
        }
    }

    @Override
    public String toString()
    {
        return new StringBuilder("Config{")
                .append("settings=").append(settings)
                .append(", subject='").append(subject).append('\'')
                .append(", ticketForm=").append(ticketForm)
                .append(", tags=").append(tags)
                .append('}').toString();
    }
}
