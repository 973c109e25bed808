/*
 * Routes a single ViewTreeObserver global layout callback to one of five behaviours chosen by
 * kind, with target cast to the type that kind expects: 0 a PageReader, 1 an f_2, 2 a C_2, 3 a
 * K_2, and any other value an H_2. Kind 0 resizes a content view around the soft keyboard. Kinds
 * 1, 2 and the default call f() while an anchor is still visible and dismiss() once it is not.
 * Kind 3 runs once and unregisters itself. A target of the wrong type for its kind throws
 * ClassCastException inside the layout pass.
 */
package app.webui;

import U.I_2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import p.C_2;
import p.e_2;
import p.f_2;

import q.H_2;
import q.K_2;
import q.i0_2;

/**
 * One global layout listener shared by several owners; {@code kind} selects which owner {@code target} is.
 */
public final class LayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixed at construction and must match the runtime type of target, since onGlobalLayout casts
     * without checking.
     */
    public final int kind;
    public final Object target;

    public LayoutDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // Resize the content view to the visible frame while the soft keyboard is shown
                PageReader pageReader = (PageReader) obj;
                View view = (View) pageReader.segmentTable;
                if (view != null) {
                    // On the first pass the view's current height is taken as the keyboard-free
                    // height and kept in consumedSegments for restoring later.
                    if (pageReader.firstPage) {
                        pageReader.consumedSegments = view.getHeight();
                        pageReader.firstPage = false;
                    }
                    Rect rect = new Rect();
                    ((View) pageReader.segmentTable).getWindowVisibleDisplayFrame(rect);
                    // segmentIndex holds the visible height seen at the last change, so the layout
                    // is touched only when that height moves. It starts at 0, so the first pass
                    // always goes through.
                    int visibleHeight = rect.bottom - rect.top;
                    if (visibleHeight != pageReader.segmentIndex) {
                        View view2 = (View) pageReader.segmentTable;
                        int height = view2.getRootView().getHeight();
                        int hiddenHeight = height - visibleHeight;
                        // Hiding more than a quarter of the root counts as the keyboard being up.
                        // With a root of 2000 and 1200 visible, 800 hidden exceeds 500, so the
                        // height becomes 1200. With 1900 visible, 100 hidden is below 500, and the
                        // saved original height is restored.
                        if (hiddenHeight > height / 4) {
                            ((FrameLayout.LayoutParams) pageReader.buffer).height = height - hiddenHeight;
                        } else {
                            ((FrameLayout.LayoutParams) pageReader.buffer).height = pageReader.consumedSegments;
                        }
                        // buffer is the view's own LayoutParams object, so changing its height and
                        // calling requestLayout is enough without setLayoutParams.
                        view2.requestLayout();
                        pageReader.segmentIndex = visibleHeight;
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                f_2 listPopup = (f_2) obj;
                if (listPopup.a()) {
                    ArrayList arrayList = listPopup.h;
                    // Acts only when a() is true, the list is non-empty and the first entry's a.x
                    // is false.
                    if (arrayList.size() > 0 && !((e_2) arrayList.get(0)).a.x) {
                        View anchor = listPopup.o;
                        // While the anchor is shown, f() is called on every entry's a. A missing
                        // or hidden anchor calls dismiss() instead.
                        if (anchor != null && anchor.isShown()) {
                            for (e_2 entry : (ArrayList<e_2>) arrayList) {
                                entry.a.f();
                            }
                            return;
                        }
                        listPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                C_2 menuPopup = (C_2) obj;
                if (menuPopup.a()) {
                    i0_2 menuListView = menuPopup.h;
                    // Same rule as kind 1 with a single element: f() while the anchor is shown,
                    // dismiss() once it is gone.
                    if (!menuListView.x) {
                        View anchor = menuPopup.m;
                        if (anchor != null && anchor.isShown()) {
                            menuListView.f();
                            return;
                        }
                        menuPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                K_2 spinnerView = (K_2) obj;
                // The view's text direction and alignment are passed to f.m only when
                // getInternalPopup().a() is false.
                if (!spinnerView.getInternalPopup().a()) {
                    int textDirection = spinnerView.getTextDirection();
                    int textAlignment = spinnerView.getTextAlignment();
                    spinnerView.f.m(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes this a one-shot listener, so later layout passes no
                    // longer reach it.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            default:
                H_2 popup = (H_2) obj;
                View anchor = popup.F;
                popup.getClass();
                WeakHashMap weakHashMap = I_2.a;
                // The anchor must be attached and have some visible area, which
                // getGlobalVisibleRect writes into popup.D. Only then are s() and f() called.
                if (anchor.isAttachedToWindow()) {
                    if (anchor.getGlobalVisibleRect(popup.D)) {
                        popup.s();
                        popup.f();
                        return;
                    }
                }
                // Reached for a detached anchor or one with no visible area.
                popup.dismiss();
                return;
        }
    }
}
