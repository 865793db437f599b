package app.input.commit;

/**
 * Callback interface for monitoring {@code android.view.inputmethod.InputConnection#commitContent}
 */
public interface CommitContentCallback {}
