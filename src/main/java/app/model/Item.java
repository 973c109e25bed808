/*
 * Immutable record of one displayed entry: text fields, links, an integer priority and an
 * ItemExtra payload, all fixed at construction.
 */
package app.model;

import app.data.ItemExtra;

public final class Item {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final String tag;
    public final String label;
    public final String description;
    public final int priority;
    public final ItemExtra extra;

    /**
     * The parameter order differs from the field order (extra before label, tag after label), so
     * callers must pass arguments in this order.
     */
    public Item(final String title, final String subtitle, final String url, final String imageUrl, final ItemExtra extra, final String label, final String tag, final String description, final int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.extra = extra;
        this.label = label;
        this.tag = tag;
        this.description = description;
        this.priority = priority;
    }
}
