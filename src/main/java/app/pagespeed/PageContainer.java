package app.pagespeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The content root of a page: holds the page's views and the hashCode that keys it in PageTracker. */
public final class PageContainer extends FrameLayout {
    public final int pageHash;

    public PageContainer(Context context, int pageHash) {
        super(context);
        this.pageHash = pageHash;
    }

    /** Puts view into a new container that fills it. */
    public static PageContainer wrap(View view, int pageHash) {
        PageContainer container = new PageContainer(view.getContext(), pageHash);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
