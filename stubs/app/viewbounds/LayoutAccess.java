package app.viewbounds;

import android.view.View;

// Stand-in for RecyclerView view-bounds internals that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public interface LayoutAccess {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
