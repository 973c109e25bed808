package repository;

/** A data repository that RepositorySubscriber runs requests against. */
public interface Repository {
}
