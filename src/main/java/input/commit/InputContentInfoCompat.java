/*
 * A version-independent view of committed input content. The same five operations are served
 * either by the platform InputContentInfo on API 25 and later, or by stored fields on older
 * releases. The first constructor picks the backend by SDK level; the second wraps an existing
 * implementation.
 */
package input.commit;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    public final InfoImpl impl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Lets ContentCommitConnection wrap a platform object it has received without rebuilding it
     * from URIs.
     */
    public InputContentInfoCompat(InfoImpl impl) {
        this.impl = impl;
    }

    public interface InfoImpl {
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
        Object unwrap();
    }

    public static final class LegacyImpl implements InfoImpl {

        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        /**
         * Does nothing, since there is no platform permission to request below API 25.
         */
        @Override
        public void requestPermission() {

        }

        /**
         * Returns null because no platform object exists below API 25.
         */
        @Override
        public Object unwrap() {
            return null;
        }
    }

    public static final class Api25Impl implements InfoImpl {

        public final InputContentInfo info;

        /**
         * Accepts Object so callers can pass the platform type without naming it. Anything other
         * than an InputContentInfo fails the cast with ClassCastException.
         */
        public Api25Impl(Object impl) {
            this.info = (InputContentInfo) impl;
        }

        public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        /**
         * Delegates to the platform, which requests temporary read-only access to the content URI.
         */
        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        /**
         * Exposes the wrapped platform object for APIs that need the real InputContentInfo.
         */
        @Override
        public Object unwrap() {
            return info;
        }
    }
}
