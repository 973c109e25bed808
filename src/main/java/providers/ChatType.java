package providers;

/** The scheduler kind requests are observed on (RepositorySubscriber observes on IO). */
public final class ChatType {
    public final String name = "io";
}
