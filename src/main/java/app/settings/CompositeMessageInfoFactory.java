/*
 * Answers message-layout queries by handing each class to the first of its two leading factories
 * that supports it.
 */
package app.settings;

public final class CompositeMessageInfoFactory implements InfoFactory {
    public final InfoFactory[] factories;

    public CompositeMessageInfoFactory(InfoFactory... factories) {
        this.factories = factories;
    }

    // Only the first two factories are consulted.
    @Override
    public final boolean supports(Class cls) {
        InfoFactory[] factories = this.factories;
        // The array must hold at least two factories, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            if (factories[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageLayout infoFor(Class cls) {
        InfoFactory[] factories = this.factories;
        // Order matters: when both factories support the class, factory 0's layout is returned;
        // when neither does, an UnsupportedOperationException names the class.
        for (int i = 0; i < 2; i++) {
            InfoFactory factory = factories[i];
            if (factory.supports(cls)) {
                return factory.infoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
