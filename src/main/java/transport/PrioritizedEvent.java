/*
 * Event value that pairs a payload with a priority. Both must be non-null, because equals and
 * hashCode dereference them.
 */
package transport;

public final class PrioritizedEvent {
    public final Object payload;
    public final Priority priority;

    public PrioritizedEvent(Object obj, Priority priority) {
        this.payload = obj;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrioritizedEvent)) {
            return false;
        }
        PrioritizedEvent prioritizedEvent = (PrioritizedEvent) obj;
        // getClass works here as a null check on the other event, and it cannot fail once
        // instanceof has passed.
        prioritizedEvent.getClass();
        return this.payload.equals(prioritizedEvent.payload) && this.priority.equals(prioritizedEvent.priority);
    }

    public final int hashCode() {
        // The leading factor already includes the null "code" field.
        return ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * -721379959;
    }

    public final String toString() {
        // The printed form reports code, productData and eventContext as null, even though this
        // class stores none of them.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=null, eventContext=null}";
    }
}
