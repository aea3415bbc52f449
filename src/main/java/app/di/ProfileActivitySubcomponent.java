package app.di;

import com.gartanex.tapandgo.ui.profile.ProfileActivity;

/**
 * Subcomponent through which a ProfileActivity instance gets its members injected.
 */
public interface ProfileActivitySubcomponent extends f0.a.a<ProfileActivity> {
	public interface Factory extends f0.a.a.a_2<ProfileActivity> {
	}
}
