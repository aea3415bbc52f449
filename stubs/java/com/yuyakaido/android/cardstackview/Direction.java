// Stands in for com.yuyakaido.android.cardstackview.Direction (card-stack-view, not served).
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

/**
 * Directions in which a card can be swiped.
 */
public enum Direction {
    /**
     * Only Left and Right here; the library also has Top and Bottom.
     */
    Left,
    Right;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
