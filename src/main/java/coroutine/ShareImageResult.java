package coroutine;

/** What LiveMiscRouter.shareImageWithUrl returns; the first commit names no member of it. */
public final class ShareImageResult {
}
