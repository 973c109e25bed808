package data;

/** A toolbar resource of an MK page (ToolbarHolder); none is set by the app yet. */
public final class Resource {
}
