package vc;

/** The callback WebviewRouter.checkMkSession takes; the first commit names no member of it. */
public interface MkSessionCallback {
}
