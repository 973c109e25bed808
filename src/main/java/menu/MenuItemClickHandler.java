package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** A page's toolbar menu clicks; a page without menu handling consumes none. */
public interface MenuItemClickHandler extends Toolbar.OnMenuItemClickListener {
    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
