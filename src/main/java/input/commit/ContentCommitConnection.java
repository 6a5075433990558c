/*
 * An input connection wrapper that intercepts rich-content commits from a keyboard. It offers each
 * commit to a receiver first and passes it on to the wrapped connection when the receiver does not
 * consume it.
 */
package input.commit;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import receiver.ContentReceiver;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitListener listener;

    public ContentCommitConnection(InputConnection delegate, CommitListener listener) {
        super(delegate, false);
        this.listener = listener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfoApi, int flags, Bundle opts) {
        InputContentInfoCompat inputContentInfo = null;
        // Below API 25, or when no info is given, the receiver gets null, so it must handle a
        // missing content description.
        if (Build.VERSION.SDK_INT >= 25 && inputContentInfoApi != null) {
            InputContentInfoCompat.Api25Impl impl = new InputContentInfoCompat.Api25Impl(inputContentInfoApi);
            inputContentInfo = new InputContentInfoCompat(impl);
        }
        // The listener is cast to ContentReceiver. A true result means the content was handled,
        // and the wrapped connection is not called.
        if (((ContentReceiver) listener).onCommitContent(inputContentInfo, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfoApi, flags, opts);
    }
}
