package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.account.DatabaseOpenCallback;
import com.gartanex.tapandgo.database.AppDatabase;
import com.gartanex.tapandgo.database.AppDatabase_Impl;

import java.util.concurrent.Executor;

/**
 * Builds the "tap_go.db" Room database by hand, creating a new instance on every get().
 */
public final class ProvidesAppDatabaseFactory implements f0.b.c {
	public final AppModule module;
	
	public final g0.a.a<Application> applicationProvider;
	
	public ProvidesAppDatabaseFactory(AppModule module, g0.a.a<Application> applicationProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
	}
	
	@Override
	public Object get() {
		Context context = applicationProvider.get();
		// Room rejects blank names; a name that is empty after trimming would throw here.
		if ("tap_go.db".trim().length() == 0) {
			throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
		}
		e0.t.j.b journalMode = e0.t.j.b.AUTOMATIC;
		e0.t.j.c migrationContainer = new e0.t.j.c();
		Executor ioExecutor = e0.c.a.a.a.d;
		e0.v.a.f.d_2 openHelperFactory = new e0.v.a.f.d_2();
		// Automatic journal mode: write-ahead logging unless the device is low on RAM
		if (journalMode == e0.t.j.b.AUTOMATIC) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
			if (activityManager != null && !activityManager.isLowRamDevice()) {
				journalMode = e0.t.j.b.WRITE_AHEAD_LOGGING;
			} else {
				journalMode = e0.t.j.b.TRUNCATE;
			}
		}
		e0.t.c configuration = new e0.t.c(context, "tap_go.db", openHelperFactory, migrationContainer, null, false,
				journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);
		// Load the generated database implementation by name
		String packageName = AppDatabase.class.getPackage().getName();
		String canonicalName = AppDatabase.class.getCanonicalName();
		boolean empty = packageName.isEmpty();
		boolean writeAheadLogging = true;
		String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
		Object implInstance;
		// Every reflection failure becomes a RuntimeException naming AppDatabase, so a missing
		// generated class fails at startup.
		try {
			implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
		} catch (ClassNotFoundException e) {
			String message = new StringBuilder().append("cannot find implementation for ").append(AppDatabase.class.getCanonicalName())
					.append(". ").append(implName).append(" does not exist").toString();
			throw new RuntimeException(message);
		} catch (IllegalAccessException e) {
			String message = new StringBuilder().append("Cannot access the constructor").append(AppDatabase.class.getCanonicalName())
					.toString();
			throw new RuntimeException(message);
		} catch (InstantiationException e) {
			String message = new StringBuilder().append("Failed to create an instance of ").append(AppDatabase.class.getCanonicalName())
					.toString();
			throw new RuntimeException(message);
		}
		e0.t.j database = (e0.t.j) implInstance;
		AppDatabase_Impl impl = (AppDatabase_Impl) database;
		// The second argument is passed through unchanged.
		DatabaseOpenCallback openCallback = new DatabaseOpenCallback(impl, 17);
		// The two hash strings are checked against the stored schema when the database opens.
		e0.t.k openHelperCallback = new e0.t.k(configuration, openCallback, "3330dc57b84fbd0557715bfc0fa500e3", "8170e032fbc672cc0a24b5dd27b07138");
		Context configContext = configuration.b;
		String configName = configuration.c;
		// The context must be non-null for the open helper configuration to be built.
		if (configContext == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		e0.v.a.c.b openHelperConfig = new e0.v.a.c.b(configContext, configName, openHelperCallback);
		// The open helper must be attached before write-ahead logging is set on it.
		e0.v.a.c openHelper = configuration.a.a(openHelperConfig);
		database.d = openHelper;
		if (openHelper instanceof e0.t.n) {
			((e0.t.n) openHelper).f = configuration;
		}
		// WAL is enabled on the helper only when the resolved journal mode is WRITE_AHEAD_LOGGING.
		if (configuration.g != e0.t.j.b.WRITE_AHEAD_LOGGING) {
			writeAheadLogging = false;
		}
		database.d.a(writeAheadLogging);
		database.h = configuration.e;
		database.b = configuration.h;
		Executor transactionExecutor = configuration.i;
		database.c = new e0.t.q(transactionExecutor);
		database.f = configuration.f;
		database.g = writeAheadLogging;
		// Multi-instance invalidation is set up only when the configuration enables it.
		if (configuration.j) {
			e0.t.h invalidationTracker = database.e;
			Context trackerContext = configuration.b;
			String trackerName = configuration.c;
			Executor queryExecutor = invalidationTracker.d_4.b;
			new e0.t.i(trackerContext, trackerName, invalidationTracker, queryExecutor);
		}
		AppDatabase appDatabase = (AppDatabase) database;
		e0.w.v.a(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
		return appDatabase;
	}
}
