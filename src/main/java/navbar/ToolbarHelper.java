package navbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** A page's toolbar and root view; kind and flag are the ones the page passes (only kept). */
public final class ToolbarHelper {
    public final int kind;
    public final boolean flag;
    public Object toolbar;
    public View rootView;

    public ToolbarHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Shows or hides the toolbar's back (navigation) button. */
    public void setNavigationVisible(boolean visible) {
        Toolbar bar = (Toolbar) toolbar;
        if (bar == null) {
            return;
        }
        if (!visible) {
            bar.setNavigationIcon(null);
        } else if (bar.getNavigationIcon() == null) {
            bar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
    }
}
