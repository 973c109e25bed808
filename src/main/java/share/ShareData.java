package share;

/** The share data PublishFeedRouter's publish bean holds; the first commit names no member of it. */
public final class ShareData {
}
