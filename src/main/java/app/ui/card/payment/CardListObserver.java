/*
 * Rebuilds the card pager of CardListFragment from each card-list result. On an ordinal 0 result,
 * the fragment's shared cardViews list is replaced with one view per CardDetail, and an "Add card"
 * placeholder page is appended while fewer than four views exist. The pager adapter is then told
 * that the data changed, and the dots indicator is attached and made visible. On ordinal 1 the
 * spinner is hidden and a toast is shown; on ordinal 2 the spinner is shown.
 */
package app.ui.card.payment;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Card;
import com.gartanex.tapandgo.model.CardDetail;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CardListObserver<T> implements Observer {
    public final CardListFragment fragment;

    public CardListObserver(CardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Result result = (Result) value;
        if (result != null) {
            ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            // The spinner was already shown for every non-null result. Ordinals 0 and 1 hide it
            // again, while ordinal 2 and any other ordinal leave it visible.
            int status = result.getStatus().ordinal();
            if (status == 0) {
                Object data = result.getData();
                if (data != null) {
                    // The data is copied into a new list before the loop and must be a Collection
                    // of CardDetail, or the casts throw.
                    ArrayList cards = new ArrayList((Collection) data);
                    // Placeholder page that lets the user add another card
                    Card addCard = new Card(1, "", "Add card", "", 0, "", "", "", "");
                    // The placeholder detail wraps the Add card Card in zero and empty-string
                    // fields. It is built for every result but used only when there is room for
                    // it.
                    CardDetail addCardDetail = new CardDetail(0, "", 0, 0, "", "", addCard, "", "", "");
                    // Clearing first means that repeated results replace the pages instead of
                    // appending to them.
                    this.fragment.cardViews.clear();
                    Iterator it = cards.iterator();
                    while (it.hasNext()) {
                        ArrayList<View> cardViews = this.fragment.cardViews;
                        int size = cardViews.size();
                        CardListFragment cardListFragment = this.fragment;
                        Object card = it.next();
                        Intrinsics.checkNotNullExpressionValue(card, "card");
                        // Inserting at size() appends, so the cards keep the order of the result.
                        // For example, three cards land at indices 0, 1 and 2.
                        cardViews.add(size, cardListFragment.createCardView((CardDetail) card));
                    }
                    // The limit counts card views only. Three cards get the placeholder as a
                    // fourth page, four or more cards get no placeholder, and an empty list yields
                    // just the placeholder.
                    if (this.fragment.cardViews.size() < 4) {
                        ArrayList<View> cardViews = this.fragment.cardViews;
                        cardViews.add(cardViews.size(), this.fragment.createCardView(addCardDetail));
                    }
                    // Any exception while refreshing the pager or the indicator is caught and
                    // printed, including the uninitialized-property exceptions thrown below. The
                    // spinner is hidden afterwards either way.
                    try {
                        PagerAdapter pagerAdapter = this.fragment.pagerAdapter;
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                            CardListFragment cardListFragment = this.fragment;
                            ViewPager viewPager = (ViewPager) this.fragment.findCachedView(ViewIds.mViewPager);
                            Intrinsics.checkNotNullExpressionValue(viewPager, "mViewPager");
                            if (cardListFragment != null) {
                                // The dots indicator is attached only once the pager has an
                                // adapter.
                                if (viewPager.getAdapter() != null) {
                                    BaseDotsIndicator indicator = cardListFragment.wormDotsIndicator;
                                    if (indicator != null) {
                                        indicator.setViewPager(viewPager);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("springDotsIndicator");
                                        throw null;
                                    }
                                }
                                // The indicator view is made visible whether or not it was
                                // attached to the pager above.
                                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) this.fragment.findCachedView(ViewIds.worm_dots_indicator);
                                Intrinsics.checkNotNullExpressionValue(wormDotsIndicator, "worm_dots_indicator");
                                wormDotsIndicator.setVisibility(View.VISIBLE);
                            } else {
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).hide();
                } else {
                    // A success result without data throws a NullPointerException here, outside
                    // the try block above.
                    Intrinsics.throwNpe();
                }
            } else if (status == 1) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).hide();
                // The error toast shows the result's message, or the generic fetch error without one.
                Toast.makeText(this.fragment.getActivity(), result.getMessage() == null ? this.fragment.getString(R.string.fragment_load_card_error_fetch_card_detail) : result.getMessage(), Toast.LENGTH_LONG).show();
            } else if (status == 2) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            }
        }
    }
}
