/*
 * Empty module handed to AppComponent; it declares no members or settings.
 */
package app.di;

public final class GsonModule {
}
