package conflict;

/** What VideoConflictRouter.conflictWith checks against; the first commit names no member of it. */
public interface ConflictTarget {
}
