/*
 * Thin AsyncQueryHandler subclass that adds nothing beyond the base class behaviour.
 */
package app.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public ContentQueryHandler(ContentResolver contentResolver) {
        super(contentResolver);
    }
}
