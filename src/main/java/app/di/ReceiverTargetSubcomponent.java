package app.di;

import app.cardhistory.ReceiverTarget;

/**
 * Subcomponent through which ReceiverTarget gets its members injected.
 */
public interface ReceiverTargetSubcomponent extends f0.a.a<ReceiverTarget> {
	public interface Factory extends f0.a.a.a_2<ReceiverTarget> {
	}
}
