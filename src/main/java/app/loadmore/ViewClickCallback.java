package app.loadmore;

import android.view.View;

public interface ViewClickCallback {
    void onClick(View view);
}
