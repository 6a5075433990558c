/*
 * Builds messages by editing a mutable working copy made from an immutable default instance.
 * buildPartial freezes the working copy in place and returns it, so the builder then holds an
 * immutable message. mergeFrom and ensureMutable detect this and copy the contents into a new
 * mutable instance before changing anything, which leaves messages already returned unchanged.
 * build adds a full initialization check and throws zzgx if it fails.
 */
package app.settings;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgx;

import java.util.Objects;

public class MessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> {
    public final MessageBase defaultInstance;
    public MessageBase workingCopy;

    public final MessageBuilder mergeFrom(MessageBase other) {
        // Merging the default instance is skipped entirely; otherwise the schema for the working
        // copy's class merges the fields of other into it.
        if (!this.defaultInstance.equals(other)) {
            if (!this.workingCopy.isMutable()) {
                copyOnWrite();
            }
            MessageBase dest = this.workingCopy;
            SchemaRegistry.INSTANCE.schemaFor(dest.getClass()).mergeFrom(dest, other);
        }
        return this;
    }

    @Override
    public final Object clone() {
        // The new builder shares the frozen message with this one; whichever builder changes next
        // copies it first, so neither sees the other's edits.
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        builder.workingCopy = buildPartial();
        return builder;
    }

    public final MessageType build() {
        MessageType message = buildPartial();
        if (MessageBase.isInitialized(message, true)) {
            return message;
        }
        throw new zzgx();
    }

    @Override
    public MessageType buildPartial() {
        if (!this.workingCopy.isMutable()) {
            return (MessageType) this.workingCopy;
        }
        MessageBase built = this.workingCopy;
        Objects.requireNonNull(built);
        SchemaRegistry.INSTANCE.schemaFor(built.getClass()).makeImmutable(built);
        built.markImmutable();
        return (MessageType) this.workingCopy;
    }

    @Override
    public final boolean isInitialized() {
        return MessageBase.isInitialized(this.workingCopy, false);
    }

    // Replaces the working copy with a fresh mutable instance holding the same contents.
    public void copyOnWrite() {
        MessageBase dest = this.defaultInstance.newMutableInstance();
        MessageBase src = this.workingCopy;
        SchemaRegistry.INSTANCE.schemaFor(dest.getClass()).mergeFrom(dest, src);
        this.workingCopy = dest;
    }

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must be immutable so that it can serve as a fixed template; the working copy
        // starts as a new mutable instance made from it.
        if (!defaultInstance.isMutable()) {
            this.workingCopy = defaultInstance.newMutableInstance();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    public final void ensureMutable() {
        if (!this.workingCopy.isMutable()) {
            copyOnWrite();
        }
    }
}
