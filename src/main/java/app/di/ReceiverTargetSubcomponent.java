package app.di;

import app.cardhistory.ReceiverTarget;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which ReceiverTarget gets its members injected.
 */
public interface ReceiverTargetSubcomponent extends AndroidInjector<ReceiverTarget> {
	public interface Factory extends AndroidInjector.Factory<ReceiverTarget> {
	}
}
