/*
 * Fills in BuilderContract's descriptor, parser, builder, clone, size and stream-merge methods
 * with bodies that throw null, which raises NullPointerException. Because those methods are final,
 * subclasses cannot replace them.
 */
package app.settings;

// Every member is final and throws; none is meant to be called.
public abstract class ThrowingMessageBase implements BuilderContract {
    @Override
    public final MessageDescriptor getDescriptor() {
        throw null;
    }

    @Override
    public final MessageParser getParserForType() {
        throw null;
    }

    @Override
    public final BuilderContract newBuilderForType() {
        throw null;
    }

    @Override
    public final Object clone() {
        throw null;
    }

    @Override
    public final MessageParser getSerializedSize() {
        throw null;
    }

    @Override
    public final void mergeFromStream(InputSource input) {
        throw null;
    }
}
