// Stand-in for AndroidX ContentInfoCompat (made-up name viewcontent.ReceivedContent): content offered to a view
// (clip, source, link, extras). From API 31 it wraps the platform android.view.ContentInfo.
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ReceivedContent {

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ReceivedContent build();
    }

    public static final class Api31Builder implements Builder {
        private final ContentInfo.Builder builder;

        public Api31Builder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ReceivedContent build() {
            ContentInfo info = builder.build();
            return new ReceivedContent(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras(), info);
        }
    }

    public static final class CompatBuilder implements Builder {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public CompatBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ReceivedContent build() {
            return new ReceivedContent(clip, source, linkUri, extras, null);
        }
    }

    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;
    public final ContentInfo platformInfo;

    ReceivedContent(ClipData clip, int source, Uri linkUri, Bundle extras, ContentInfo platformInfo) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
        this.platformInfo = platformInfo;
    }
}
