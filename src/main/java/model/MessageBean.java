package model;

/** The message SessionUserRouter.insertFailureIfExist takes; the first commit names no member of it. */
public final class MessageBean {
}
