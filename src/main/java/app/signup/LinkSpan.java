package app.signup;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Pair;

/**
 * Clickable part of a label: the pair holds the linked text and the listener a click on it runs.
 */
public final class LinkSpan extends ClickableSpan {
    public final Pair<String, View.OnClickListener> link;

    public LinkSpan(Pair<String, View.OnClickListener> link) {
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        // The click is forwarded with the widget holding the span. The pair's text is not used
        // here.
        link.getSecond().onClick(widget);
    }
}
