// Stands in for com.yuyakaido.android.cardstackview.SwipeableMethod (card-stack-view, not served).
package com.yuyakaido.android.cardstackview;

/**
 * Ways in which a card may be swiped.
 */
public enum SwipeableMethod {
    /**
     * Only this value here; the library also has Automatic, Manual and None.
     */
    AutomaticAndManual
}
