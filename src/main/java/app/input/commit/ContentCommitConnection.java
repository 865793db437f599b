/*
 * Wraps an InputConnection so that content committed by an input method reaches the handler first.
 * Every other call goes straight to the wrapped connection. The handler decides whether the commit
 * is consumed; if not, the wrapped connection gets the original arguments.
 */
package app.input.commit;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * InputConnectionWrapper that offers android.view.inputmethod.InputConnection#commitContent
 * calls to a CommitContentCallback before passing them on.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitContentCallback callback;

    public ContentCommitConnection(InputConnection inputConnection, CommitContentCallback callback) {
        // The wrapper is built non-mutable, so the wrapped connection is fixed for this object's
        // lifetime.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The compat wrapper is built only for a non-null info on API 25+; otherwise null is
        // passed on.
        InputContentCompat inputContentInfoCompat =
                inputContentInfo == null ? null
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? null
                : new InputContentCompat(new InputContentCompat.InputContentApi25(inputContentInfo));

        // The callback must be a CommitContentHandler or this cast throws ClassCastException.
        if (((CommitContentHandler) callback).performCommit(inputContentInfoCompat, flags, opts)) {
            return true;
        }

        // Reached when the handler returns false, including when it cannot get the read
        // permission.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
