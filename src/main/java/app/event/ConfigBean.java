/*
 * Serializable holder for one event's settings: an integer type, an element id and a name. Its
 * toString quotes both strings and prints a null one as the text null.
 */
package app.event;

import java.io.Serializable;

public final class ConfigBean implements Serializable {
    public int eventType;
    public String elementId;
    public String eventName;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConfigBean{");
        sb.append("eventType=");
        sb.append(this.eventType);
        sb.append(", elementId='");
        sb.append(this.elementId);
        sb.append("', eventName='");
        sb.append(this.eventName);
        sb.append("'}");
        return sb.toString();
    }
}
