package app.popup;

/** The web page's overflow popup: its window, list, items and the callback told of a picked item. */
public final class MenuPopup {
    public int backgroundRes;
    public Object contextRef;
    public Object listView;
    public Object popupWindow;
    public Object callback;
    public Object items;
}
