// Stands in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (card-stack-view, not
// served): the cards are laid out as a horizontal list, without the stacking and swipe animation,
// so the stack settings are accepted and not used.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the cards of a CardStackView.
 */
public class CardStackLayoutManager extends LinearLayoutManager {

    /**
     * The listener is never called in this stub, unlike the library, which reports drags, swipes
     * and appearing cards to it.
     */
    public CardStackLayoutManager(Context context, CardStackListener listener) {
        super(context, HORIZONTAL, false);
    }

    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
    }

    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
    }

    public void setSwipeThreshold(float swipeThreshold) {
    }

    public void setMaxDegree(float maxDegree) {
    }

    public void setDirections(List<Direction> directions) {
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }

    /** Position of the card in front: the first one shown, 0 before any is laid out. */
    public int getTopPosition() {
        int position = findFirstVisibleItemPosition();
        return position == RecyclerView.NO_POSITION ? 0 : position;
    }

    /** As in the library, a position outside the cards is ignored. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
