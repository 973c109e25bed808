/*
 * A mutable holder for one Resource, kept in a public field.
 */
package app.webui;

import data.Resource;

public final class ToolbarHolder {
    public Resource resource;
}
