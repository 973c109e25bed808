package vc;

/** The callback IJusticeRouter.getPhotoSpam takes; the first commit names no member of it. */
public interface ClientConfig {
}
