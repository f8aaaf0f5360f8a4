/*
 * Lays the content child across the full row width and the optional menu child just past its right
 * edge; the row's own scrollX, from 0 to the menu width, reveals the menu. The nested listener,
 * added to a RecyclerView, drives that scroll from touches and remembers the row it opened by
 * swipe.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child fills the row and whose second child (the menu, e.g. a delete
 * button) waits to its right. Scrolling the row left by the menu's width opens the menu.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        View menu = getChildAt(1);
        // First pass measures the content with the parent's specs to learn its natural width and
        // height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // With no width limit the row takes the content's width; otherwise it takes the full size
        // it was given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Second pass forces the content to exactly the row's size, so it always spans the row.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (menu != null) {
            // The menu gets no width limit, so a fixed width is kept and wrap_content takes its
            // natural width; its height matches the row.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        View menu = getChildAt(1);
        if (menu != null) {
            // Placed beyond the row's width, so the menu shows only once the row scrolls left.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
        }
    }

    public int getMenuWidth() {
        View menu = getChildAt(1);
        // Measured width, so it is 0 before the first measure pass.
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isOpen() {
        // Any partial scroll counts as open, not only a full one.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Opens a row's menu by a horizontal swipe and keeps at most one row open: a touch anywhere
     * else closes the open row first.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        /**
         * Row this listener last opened by swipe; rows opened by calling open() directly are not
         * recorded here.
         */
        private SwipeItemLayout mOpened;
        /**
         * Row under the current gesture's down, or null when the touch is over a child of another
         * type or none.
         */
        private SwipeItemLayout mTarget;
        private float mDownX, mDownY;
        /**
         * Row scroll at down, so dragging a row that is already open continues from its open
         * position.
         */
        private int mStartScroll;
        /**
         * Set once the gesture is judged a horizontal swipe; from then on RecyclerView sends its
         * events to onTouchEvent.
         */
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDragging = false;
                    mDownX = e.getX();
                    mDownY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTarget = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (mOpened != null && mOpened.isOpen()) {
                        // A touch on the open row's menu goes on to the menu; any other touch closes it.
                        boolean onMenu = mOpened == mTarget && e.getX() >= mOpened.getRight() - mOpened.getMenuWidth();
                        if (!onMenu) {
                            mOpened.close();
                            mOpened = null;
                            mTarget = null;
                            // Intercepting the down sends the rest of the gesture to onTouchEvent,
                            // which ignores it with no target, so the closing tap neither clicks
                            // nor swipes anything.
                            return true;
                        }
                    }
                    mStartScroll = mTarget == null ? 0 : mTarget.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    // A swipe starts only when horizontal travel passes the touch slop and exceeds
                    // vertical travel; dx 20 with dy 30 leaves the list to scroll.
                    if (mTarget != null && !mDragging && Math.abs(dx) > mTouchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        // Stops the RecyclerView's parent from taking the gesture for the rest of
                        // it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Only the down that closes an open row, or a detected swipe, makes RecyclerView route
            // further events to onTouchEvent.
            return mDragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mTarget == null) {
                return;
            }
            int menuWidth = mTarget.getMenuWidth();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX, clamped to 0..menuWidth; a row open
                    // at 120 dragged right by 50 sits at 70.
                    int x = mStartScroll - (int) (e.getX() - mDownX);
                    mTarget.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release past half the menu width snaps open, else closed: with a 120px menu,
                    // 61 opens and 60 closes.
                    if (mTarget.getScrollX() > menuWidth / 2) {
                        mTarget.open();
                        mOpened = mTarget;
                    } else {
                        // mOpened may still name this row after it closes here; its isOpen is then
                        // false, so the next down passes it by.
                        mTarget.close();
                    }
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
