package app.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import h0.o.c.g_2;

import java.util.List;

public final class TicketPagerAdapter extends e0.z.a.a {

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
	public void a(ViewGroup container, int position, Object object) {
		if (container == null) {
			g_2.a("container");
			throw null;
		}
		if (object == null) {
			g_2.a("obje");
			throw null;
		}

		// The bounds check lets a destroy call for a position past the end of the current list
		// pass without error, for example after the list was shortened.
		if (views.size() > position) {
			container.removeView(views.get(position));
		}
	}

	@Override
	public int a() {
		return views.size();
	}

}
