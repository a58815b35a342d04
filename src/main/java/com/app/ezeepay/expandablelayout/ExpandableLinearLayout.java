/*
 * LinearLayout that animates its layout height with a ValueAnimator, between its current height
 * and either 0 or its measured content height. expand and collapse, and toggle, which picks one of
 * them, call the listener hook, flip mExpanded and start animateHeight. setExpanded, move and
 * initLayout set the height at once. setExpanded, move and animateHeight first cancel any running
 * animator, while initLayout does nothing while one runs. A finished animation sets the height
 * back to WRAP_CONTENT and, after closing, hides the view.
 */
package com.app.ezeepay.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout whose content opens and closes with a height animation. It starts closed (GONE);
 * an open panel is VISIBLE with its natural height. isExpanded() reports the state the panel is
 * moving to, so it changes as soon as an animation starts.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    /**
     * Animation length in milliseconds.
     */
    private static final int DURATION = 300;

    private boolean mExpanded;
    private ExpandableLayoutListenerAdapter mListener;
    private ValueAnimator mAnimator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts closed, so the view takes no space until expand or setExpanded(true).
        setVisibility(GONE);
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void toggle() {
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (mExpanded) {
            return;
        }
        if (mListener != null) {
            mListener.onPreOpen();
        }
        mExpanded = true;
        // A panel still visible in the middle of a collapse opens from its current height, e.g.
        // 120 px, instead of jumping to 0.
        int from = getVisibility() == VISIBLE ? getHeight() : 0;
        // Made visible before measuring, so the growing height is laid out.
        setVisibility(VISIBLE);
        animateHeight(from, measureContentHeight());
    }

    public void collapse() {
        if (!mExpanded) {
            return;
        }
        if (mListener != null) {
            mListener.onPreClose();
        }
        mExpanded = false;
        // The view stays visible while it shrinks; onAnimationEnd hides it.
        animateHeight(getHeight(), 0);
    }

    /**
     * Opens or closes at once, without animation and without calling the listener.
     */
    public void setExpanded(boolean expanded) {
        cancelAnimation();
        mExpanded = expanded;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * Sets the panel to a fixed height in pixels at once; 0 closes it.
     */
    public void move(int size) {
        cancelAnimation();
        // Any size of 0 or less closes the panel.
        mExpanded = size > 0;
        setHeight(size);
        setVisibility(mExpanded ? VISIBLE : GONE);
    }

    /**
     * Lets an open panel take the height of its current content again, e.g. after rows inside
     * were shown or hidden.
     */
    public void initLayout() {
        // Skipped while an animation runs, so the animator's fixed heights are not overridden.
        if (mExpanded && (mAnimator == null || !mAnimator.isRunning())) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void animateHeight(int from, int to) {
        cancelAnimation();
        // Records the direction of this run, so its end handler acts on it even if mExpanded
        // changes later.
        final boolean opening = mExpanded;
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also fires onAnimationEnd. This flag stops a replaced run from resetting
            // the height or hiding the view while the new run is under way.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                // Returns to WRAP_CONTENT so later content changes resize an open panel; a closed
                // panel is also set GONE.
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!opening) {
                    setVisibility(GONE);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropped so that initLayout sees no running animation.
            mAnimator = null;
        }
    }

    private int measureContentHeight() {
        int width = getWidth();
        // Before the first layout the width is 0, so the parent's inner width is used, e.g. 1080 -
        // 32 - 32 = 1016 px.
        if (width <= 0 && getParent() instanceof View) {
            View parent = (View) getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An unspecified height gives the full content height, not limited by the current layout
        // height.
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout parameters, as before the view is added to a parent, heights are not
        // applied.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
