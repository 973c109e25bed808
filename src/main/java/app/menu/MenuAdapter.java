package app.menu;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.popup.MenuPopup;

import java.util.ArrayList;

/** The overflow popup's rows: one text row per item title. */
public final class MenuAdapter extends ArrayAdapter {
    public final MenuPopup popup;

    public MenuAdapter(MenuPopup popup, Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.popup = popup;
    }
}
