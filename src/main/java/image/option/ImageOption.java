package image.option;

/** What ColorOption implements; the first commit names no member of it. */
public interface ImageOption {
}
