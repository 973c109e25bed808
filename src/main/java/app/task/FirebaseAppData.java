/*
 * Carries one Firebase app's name, options, data-collection flag and plugin constants, with value
 * equality over all four fields.
 */
package app.task;

import java.util.Map;
import java.util.Objects;

public final class FirebaseAppData {
    public String name;
    public FirebaseOptionsData options;
    public Boolean automaticDataCollection;
    public Map pluginConstants;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FirebaseAppData.class != obj.getClass()) {
            return false;
        }
        FirebaseAppData firebaseAppData = (FirebaseAppData) obj;
        // name, options and pluginConstants are compared by calling equals on this object's
        // values, so they must be non-null here. Only automaticDataCollection is compared
        // null-safely, and two null flags count as equal.
        return this.name.equals(firebaseAppData.name) && this.options.equals(firebaseAppData.options) && Objects.equals(this.automaticDataCollection, firebaseAppData.automaticDataCollection) && this.pluginConstants.equals(firebaseAppData.pluginConstants);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Objects.hash(this.name, this.options, this.automaticDataCollection, this.pluginConstants);
    }
}
