// Stands in for com.yuyakaido.android.cardstackview.CardStackListener (card-stack-view, not served).
package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * Callbacks of a card stack.
 */
public interface CardStackListener {

    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
