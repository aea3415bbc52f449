/*
 * Empty module passed to AppComponent and to the AppModule-based factories.
 */
package app.di;

public final class AppModule {
}
