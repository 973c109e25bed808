/*
 * Handles the overflow menu item on the web activity's toolbar. With no menu items, a click only
 * loads the activity's menu URL. With items and a menu config, it builds a dropdown popup once and
 * caches it on the activity. It then refreshes the popup's callback and items and shows it below
 * an anchor in the toolbar. The popup holds the activity only through a weak reference.
 */
package app.webview2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.download.AppContext;
import app.menu.MenuAdapter;
import app.menu.MenuItemClickHandler;
import app.popup.MenuPopup;

import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class OverflowMenuListener implements MenuItem.OnMenuItemClickListener {
    public final MKWebCommonActivity activity;

    public OverflowMenuListener(MKWebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MKWebCommonActivity activity = this.activity;
        // Without menu items the button loads the configured URL instead of showing the popup.
        if (activity.menuItems == null) {
            // A null or empty menuUrl makes the click do nothing.
            if (!TextUtils.isEmpty(activity.menuUrl)) {
                activity.mkWebView.loadPage(activity.menuUrl, null);
            }
        } else if (activity.menuConfig != null) {
            // The popup is built only once and reused on later clicks, so its list view and window
            // keep the setup from the first build.
            if (activity.menuPopup == null) {
                MenuPopup popup = new MenuPopup();
                popup.backgroundRes = 2131165520;
                // The weak reference keeps the popup from holding the activity alive; the context
                // for the new views is read from it straight away.
                Reference<MKWebCommonActivity> weakReference = new WeakReference<>(activity);
                popup.contextRef = weakReference;
                popup.backgroundRes = 2131165521;
                Context context = weakReference.get();
                ListView listView = new ListView(context);
                popup.listView = listView;
                ((ListView) listView).setDivider(new ColorDrawable(context.getResources().getColor(2131034560)));
                ((ListView) popup.listView).setDividerHeight(1);
                ((ListView) popup.listView).setSelector(2131035056);
                // The width is 160 dp converted to pixels (unit 1 is dip), for example 480 px at
                // density 3.0. The height -2 is WRAP_CONTENT.
                int width = Math.round(TypedValue.applyDimension(1, 160.0f, AppContext.context.getResources().getDisplayMetrics()));
                popup.popupWindow = new PopupWindow((View) (ListView) popup.listView, width, -2);
                ((PopupWindow) popup.popupWindow).setFocusable(true);
                ((PopupWindow) popup.popupWindow).setOutsideTouchable(true);
                ((PopupWindow) popup.popupWindow).setBackgroundDrawable(context.getResources().getDrawable(popup.backgroundRes));
                activity.menuPopup = popup;
            }
            MenuPopup currentPopup = activity.menuPopup;
            // The callback and items are copied on every click, so changes made on the activity
            // since the last click are picked up.
            currentPopup.callback = activity.menuCallback;
            currentPopup.items = activity.menuItems;
            // The whole toolbar becomes the anchor when the view with that ID is not found in it.
            View view = activity.toolbar.findViewById(2131296752);
            if (view == null) {
                view = activity.toolbar;
            }
            MenuPopup shownPopup = activity.menuPopup;
            Reference<MKWebCommonActivity> weakReference2 = (WeakReference) shownPopup.contextRef;
            // Nothing is shown if the activity has been collected or the popup is already visible,
            // so a second click does not show it twice.
            if (weakReference2.get() != null && !((PopupWindow) shownPopup.popupWindow).isShowing()) {
                ArrayList arrayList = (ArrayList) shownPopup.items;
                // A null or empty item list also shows nothing.
                if (!(arrayList == null || arrayList.size() == 0)) {
                    // A fresh adapter and item-click handler are set on every show.
                    MenuAdapter adapter = new MenuAdapter(shownPopup, weakReference2.get(), (ArrayList) shownPopup.items);
                    ((ListView) shownPopup.listView).setAdapter(adapter);
                    ((ListView) shownPopup.listView).setOnItemClickListener(new MenuItemClickHandler(0, shownPopup));
                    ((PopupWindow) shownPopup.popupWindow).showAsDropDown(view, 0, -40);
                }
            }
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
