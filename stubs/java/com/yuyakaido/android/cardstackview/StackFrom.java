// Stands in for com.yuyakaido.android.cardstackview.StackFrom (card-stack-view, not served).
package com.yuyakaido.android.cardstackview;

/**
 * Side from which the cards behind the top one show.
 */
public enum StackFrom {
    /**
     * Only Bottom here; the library offers other sides too.
     */
    Bottom
}
