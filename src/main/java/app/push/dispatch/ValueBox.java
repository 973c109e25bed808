package app.push.dispatch;

/** A value handed from one part to another (VersionKeyProvider reads it as the version key). */
public class ValueBox {
    public Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
