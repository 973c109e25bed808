package app.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.popup.MenuPopup;

import kotlin.jvm.functions.Function1;

/** A row of the overflow popup was picked (kind 0): the popup closes and its callback gets the row's index. */
public final class MenuItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MenuPopup popup;

    public MenuItemClickHandler(int kind, MenuPopup popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((PopupWindow) popup.popupWindow).dismiss();
        if (popup.callback instanceof Function1) {
            ((Function1) popup.callback).invoke(Integer.valueOf(position));
        }
    }
}
