// Stand-in for the phone's media store (the system provider behind android.provider.MediaStore, authority
// "media"), which the host lacks: only what DownloadFragment.delete asks of it. A query of the images
// collection by DATA answers from the files that really exist (one row, an _ID that stays the same for a
// path); MediaStore.createDeleteRequest's call answers with a PendingIntent that, once sent (as the system's
// confirmation does when the user agrees), deletes the files its uris name.
package mediastore;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String ACTION_DELETE = "mediastore.DELETE_CONFIRMED";
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<Long, String> paths = new HashMap<>();

    @Override
    public boolean onCreate() {
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (String path : intent.getStringArrayListExtra("paths")) {
                    new File(path).delete();
                }
            }
        }, new IntentFilter(ACTION_DELETE), Context.RECEIVER_NOT_EXPORTED);
        return true;
    }

    private synchronized long idOf(String path) {
        Long id = ids.get(path);
        if (id == null) {
            // Unlike the real media store, whose ids are database rows, ids here are handed out in
            // order of first query (1, 2, ...) and are lost when the provider is recreated.
            id = (long) ids.size() + 1;
            ids.put(path, id);
            paths.put(id, path);
        }
        return id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (selection != null && selection.startsWith(MediaStore.MediaColumns.DATA) && selectionArgs != null
                && new File(selectionArgs[0]).isFile()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.MediaColumns._ID.equals(columns[i]) ? (Object) idOf(selectionArgs[0]) : selectionArgs[0];
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            String path = paths.get(Long.parseLong(clip.getItemAt(i).getUri().getLastPathSegment()));
            if (path != null) files.add(path);
        }
        Intent confirmed = new Intent(ACTION_DELETE).setPackage(getContext().getPackageName()).putStringArrayListExtra("paths", files);
        Bundle result = new Bundle();
        // Unlike the real request, which opens the system's confirmation screen, sending this
        // PendingIntent deletes the files at once with no prompt.
        result.putParcelable("result", PendingIntent.getBroadcast(getContext(), files.hashCode(), confirmed,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert, update and delete change nothing in this stub, unlike the real media store.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
