/*
 * Gives one interface over committed IME content, whatever the platform level. On API 25+ the
 * calls go to a platform InputContentInfo. Below that, a plain holder keeps the URI, description
 * and link and ignores permission requests. The three-argument constructor picks the
 * implementation by SDK level. The one-argument constructor accepts any implementation, which is
 * how ContentCommitConnection wraps an existing platform object.
 */
package app.input.commit;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Helper for accessing features in android.view.inputmethod.InputContentInfo.
 */
public final class InputContentCompat {

    /**
     * Implementation of {@link InputContentCompat}.
     */
    public interface InputContentImpl {
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
        Object getInfoObject();
    }

    /**
     * Every public operation goes through this; it is set once and never replaced.
     */
    public final InputContentImpl mImpl;

    public InputContentCompat(InputContentImpl impl) {
        mImpl = impl;
    }

    public static final class InputContentApi25 implements InputContentImpl {

        public final InputContentInfo info;

        /**
         * Wraps an existing platform object; anything that is not an InputContentInfo throws
         * ClassCastException here.
         */
        public InputContentApi25(Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            info.requestPermission();
        }

        @Override
        public final Object getInfoObject() {
            return info;
        }
    }

    /**
     * Used below API 25, where no platform InputContentInfo exists; it only keeps the three values
     * it was given.
     */
    public static final class InputContentBaseImpl implements InputContentImpl {

        public final Uri contentUri;

        public final ClipDescription description;

        public final Uri linkUri;

        public InputContentBaseImpl(Uri contentUri,
                ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return description;
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final void requestPermission() {}

        @Override
        public final Object getInfoObject() {
            // Null, so callers cannot attach a platform info object below API 25.
            return null;
        }
    }

    /**
     * Creates a new instance for wrapping {@link InputContentInfo} object.
     *
     * @param contentUri the {@code contentUri} to be wrapped.
     * @param description the {@code description} to be wrapped.
     * @param linkUri the {@code linkUri} to be wrapped.
     */
    public InputContentCompat(
            Uri contentUri,
            ClipDescription description,
            Uri linkUri) {

        // For example, on API 24 this builds InputContentBaseImpl, while on API 25 or above it
        // creates a new platform InputContentInfo from the same three values.
        mImpl = Build.VERSION.SDK_INT < 25 ? new InputContentBaseImpl(contentUri, description, linkUri)
         : new InputContentApi25(contentUri, description, linkUri);
    }
}
