package app.di;

import com.gartanex.tapandgo.ui.reset_pin.ResetPinActivity;

/**
 * Subcomponent through which a ResetPinActivity instance gets its members injected.
 */
public interface ResetPinActivitySubcomponent extends f0.a.a<ResetPinActivity> {
	public interface Factory extends f0.a.a.a_2<ResetPinActivity> {
	}
}
