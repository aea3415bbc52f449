package app.di;

import com.gartanex.tapandgo.ui.reset_pin.SetNewPinActivity;

/**
 * Subcomponent through which SetNewPinActivity gets its members injected.
 */
public interface SetNewPinActivitySubcomponent extends f0.a.a<SetNewPinActivity> {
	public interface Factory extends f0.a.a.a_2<SetNewPinActivity> {
	}
}
