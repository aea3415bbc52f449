package app.di;

/**
 * Fragment lifecycle callbacks that add no overrides, so every callback keeps the inherited
 * behaviour.
 */
public final class DefaultFragmentCallbacks extends e0.l.d.r.e {
}
