package unnamed;

import javax.inject.Provider;

/**
 * Supplies a new activity factory on each get, bound to the given application component.
 */
public class SignUpActivityFactoryProvider implements Provider {

    public final AppComponent component;

    public SignUpActivityFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call builds a new inner factory of component; nothing is cached between calls.
        return this.component.new SignUpActivityFactory(null);
    }
}
