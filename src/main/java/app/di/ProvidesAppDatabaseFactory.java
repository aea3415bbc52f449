package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the "tap_go.db" Room database, creating a new instance on every get().
 */
public final class ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
	public final AppModule module;
	
	public final Provider<Application> applicationProvider;
	
	public ProvidesAppDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
	}
	
	@Override
	public AppDatabase get() {
		Context context = applicationProvider.get();
		// Tables are dropped and created anew when the stored schema version differs.
		AppDatabase appDatabase = Room.databaseBuilder(context, AppDatabase.class, "tap_go.db")
				.fallbackToDestructiveMigration()
				.build();
		Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
		return appDatabase;
	}
}
