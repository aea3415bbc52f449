// Stands in for com.yuyakaido.android.cardstackview.CardStackView (card-stack-view, not served):
// a plain RecyclerView that holds the ticket cards.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view that shows the cards laid out by a CardStackLayoutManager.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(@NonNull Context context) {
        super(context);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
