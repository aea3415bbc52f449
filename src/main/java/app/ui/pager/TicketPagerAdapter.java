package app.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import h0.o.c.g_2;

import java.util.List;

/**
 * Pages of a ViewPager, one per view in the given list.
 */
public final class TicketPagerAdapter extends PagerAdapter {

	public List<? extends View> views;

	public TicketPagerAdapter(List<? extends View> views, Context context) {
		super();
		if (views == null) {
			g_2.a("views");
			throw null;
		}
		if (context == null) {
			g_2.a("context");
			throw null;
		}

		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (container == null) {
			g_2.a("container");
			throw null;
		}
		if (object == null) {
			g_2.a("obje");
			throw null;
		}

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
