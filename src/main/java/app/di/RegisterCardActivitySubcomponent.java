package app.di;

import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity;

/**
 * Subcomponent through which RegisterCardActivity gets its members injected.
 */
public interface RegisterCardActivitySubcomponent extends f0.a.a<RegisterCardActivity> {
	public interface Factory extends f0.a.a.a_2<RegisterCardActivity> {
	}
}
