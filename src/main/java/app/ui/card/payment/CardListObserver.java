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

/**
 * Observes the card list result and rebuilds the pager pages from it; status ordinals 0, 1 and 2
 * are handled as success, error and loading.
 */
public final class CardListObserver<T> implements Observer {
    public final CardListFragment fragment;

    public CardListObserver(CardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 != null) {
            ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            int i = result2.getStatus().ordinal();
            if (i == 0) {
                Object data = result2.getData();
                if (data != null) {
                    // The data is copied into a new list before iterating, so changes to the
                    // result's collection do not affect the loop.
                    ArrayList arrayList = new ArrayList((Collection) data);
                    // Placeholder page that lets the user add another card
                    Card card = new Card(1, "", "Add card", "", 0, "", "", "", "");
                    CardDetail cardDetail = new CardDetail(0, "", 0, 0, "", "", card, "", "", "");
                    // Clearing first keeps pages from being duplicated when the list is delivered
                    // more than once.
                    this.fragment.cardViews.clear();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ArrayList<View> arrayList2 = this.fragment.cardViews;
                        int size = arrayList2.size();
                        CardListFragment cardListFragment = this.fragment;
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "card");
                        arrayList2.add(size, cardListFragment.createCardView((CardDetail) next));
                    }
                    // The "Add card" page is appended only while fewer than four pages exist; for
                    // example, three cards give four pages, while four cards give four pages and
                    // no add page.
                    if (this.fragment.cardViews.size() < 4) {
                        ArrayList<View> arrayList3 = this.fragment.cardViews;
                        arrayList3.add(arrayList3.size(), this.fragment.createCardView(cardDetail));
                    }
                    // Failures while refreshing the adapter or the indicators are printed and
                    // swallowed, so the progress bar is still hidden afterwards.
                    try {
                        PagerAdapter pagerAdapter = this.fragment.pagerAdapter;
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                            CardListFragment cardListFragment2 = this.fragment;
                            ViewPager viewPager = (ViewPager) this.fragment.findCachedView(ViewIds.mViewPager);
                            Intrinsics.checkNotNullExpressionValue(viewPager, "mViewPager");
                            if (cardListFragment2 != null) {
                                // The dots indicator is attached only once the pager has an
                                // adapter.
                                if (viewPager.getAdapter() != null) {
                                    BaseDotsIndicator indicator = cardListFragment2.wormDotsIndicator;
                                    if (indicator != null) {
                                        indicator.setViewPager(viewPager);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("springDotsIndicator");
                                        throw null;
                                    }
                                }
                                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) this.fragment.findCachedView(ViewIds.worm_dots_indicator);
                                Intrinsics.checkNotNullExpressionValue(wormDotsIndicator, "worm_dots_indicator");
                                wormDotsIndicator.setVisibility(0);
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
                    Intrinsics.throwNpe();
                }
            } else if (i == 1) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).hide();
                // The error toast shows the result's message, or the generic fetch error without one.
                Toast.makeText(this.fragment.getActivity(), result2.getMessage() == null ? this.fragment.getString(R.string.fragment_load_card_error_fetch_card_detail) : result2.getMessage(), 1).show();
            } else if (i == 2) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            }
        }
    }
}
