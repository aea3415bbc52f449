/*
 * Hands out a new fragment factory on every get, built as an inner object of the main-activity
 * component it holds.
 */
package unnamed;

import javax.inject.Provider;

public class CardHistoryFragmentFactoryProvider implements Provider {

    public final AppComponent.MainActivityComponentImpl component;

    public CardHistoryFragmentFactoryProvider(AppComponent.MainActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new CardHistoryFragmentFactory(null);
    }
}
