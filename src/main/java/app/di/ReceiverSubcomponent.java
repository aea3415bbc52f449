package app.di;

import app.mobile.core.ui.receiver.ReceiverTarget;

/**
 * Despite its name, this subcomponent injects ReceiverTarget.
 */
public interface ReceiverSubcomponent extends f0.a.a<ReceiverTarget> {
	public interface Builder extends f0.a.a.a_2<ReceiverTarget> {
	}
}
