/*
 * Prepares Robolectric for tests that save files: external storage is rooted at the parent of the
 * public Downloads directory, so Downloads sits directly under it, and a media store provider is
 * registered under the system media authority.
 */
package com.dorrinor.testing;

import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import mediastore.MediaStoreProvider;

/** Sets up the host as a phone is: the public Downloads folder in the external storage, and the system's media store. */
public final class Phone {

    private Phone() {
    }

    public static void setUp() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }
}
