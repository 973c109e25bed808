/*
 * Holds a versioned name whose equality depends only on the name; an item with an empty or null
 * name equals nothing, not even itself.
 */
package app.push;

import android.text.TextUtils;

public final class NamedItem {
	public int version = 0;
	public String name = "";
	
	@Override
	public final boolean equals(Object o) {
		if (o == null || !(o instanceof NamedItem)) {
			return false;
		}
		NamedItem obj = (NamedItem) o;
		if (TextUtils.isEmpty(obj.name) || !obj.name.equals(this.name)) {
			return false;
		}
		return true;
	}
}
