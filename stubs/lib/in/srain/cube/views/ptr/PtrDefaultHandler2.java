/*
 * Stand-in for the load-more handler of the pull-to-refresh library's later versions (the served ultra-ptr
 * 1.0.11 lacks it): PtrDefaultHandler plus the load-more check and callback the app's lists override.
 */
package in.srain.cube.views.ptr;

import android.view.View;
import android.widget.AbsListView;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /** True when the content can still scroll further down, i.e. its end is not shown yet. */
    public static boolean canChildScrollDown(View view) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            int count = list.getChildCount();
            return count > 0 && (list.getLastVisiblePosition() < list.getCount() - 1
                    || list.getChildAt(count - 1).getBottom() > list.getHeight() - list.getPaddingBottom());
        }
        return view.canScrollVertically(1);
    }

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !canChildScrollDown(content);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
