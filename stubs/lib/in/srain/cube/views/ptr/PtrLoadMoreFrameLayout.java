/*
 * Stand-in for the pull-up half of the pull-to-refresh library's later frame layout (the served ultra-ptr 1.0.11
 * only pulls down): on top of the real PtrClassicFrameLayout, an upward drag past the touch slop, released while
 * a PtrDefaultHandler2's checkCanDoLoadMore answers true, calls its onLoadMoreBegin.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PtrLoadMoreFrameLayout extends PtrClassicFrameLayout {

    private final int touchSlop;
    private PtrHandler handler;
    private float downY;

    public PtrLoadMoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        handler = ptrHandler;
        super.setPtrHandler(ptrHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downY - e.getY() > touchSlop
                && handler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) handler).checkCanDoLoadMore(this, getContentView(), null)) {
            ((PtrDefaultHandler2) handler).onLoadMoreBegin(this);
        }
        return super.dispatchTouchEvent(e);
    }
}
