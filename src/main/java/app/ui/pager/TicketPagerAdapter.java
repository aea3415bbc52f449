package app.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages of a ViewPager, one per view in the given list.
 */
public final class TicketPagerAdapter extends PagerAdapter {

	public List<? extends View> views;

	public TicketPagerAdapter(List<? extends View> views, Context context) {
		super();
		Intrinsics.checkNotNullParameter(views, "views");
		Intrinsics.checkNotNullParameter(context, "context");

		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Intrinsics.checkNotNullParameter(container, "container");
		Intrinsics.checkNotNullParameter(object, "obje");

		container.removeView((View) object);
	}

	/** Pages are rebuilt on every change of the list, so every old page is dropped. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	/** Puts the page's view into the pager and returns it as the page's key. */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
