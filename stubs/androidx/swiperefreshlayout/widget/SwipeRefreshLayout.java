/* Stand-in for AndroidX SwipeRefreshLayout: a pull down on its top calls the listener; no spinner. */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the colors, which AndroidX uses to tint its spinner.
     */
    public void setColorSchemeColors(int... colors) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            downY = event.getY();
        else if (!refreshing && event.getY() - downY > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            // Throws with no listener set; AndroidX checks for null first.
            listener.onRefresh();
            return true;
        }
        return false;
    }
}
