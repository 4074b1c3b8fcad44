/*
 * Immutable message; the page number is passed through unchecked, so range rules rest with sender
 * and receivers.
 */
package app.event;

/** The slide show moved to another page; viewers follow it (also known as PageChangeEvent). */
public final class SlideEvent {
    public final int page;

    public SlideEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
