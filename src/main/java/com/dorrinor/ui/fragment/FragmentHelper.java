/*
 * Static helpers that log through zzcbn.zzh and return a new RemoteException, read one
 * category-list entry, and map a type code to a name.
 */
package com.dorrinor.ui.fragment;

import android.os.RemoteException;

import com.dorrinor.core.pojo.CategoryListResponse;
import com.google.android.gms.internal.ads.zzcbn;

public final class FragmentHelper {
    public static RemoteException createRemoteException(String message, Throwable cause) {
        // The message and cause go only to zzcbn.zzh. The returned RemoteException carries
        // neither.
        zzcbn.zzh(message, cause);
        return new RemoteException();
    }

    public static Object getCategoryItem(CategoryListResponse categoryListResponse, int position) {
        // position goes straight to List.get, so an index outside the list throws
        // IndexOutOfBoundsException.
        return categoryListResponse.getData().getCategoryList().get(position);
    }

    public static String getTypeName(int i) {
        if (i == 1) {
            return "webview";
        }
        if (i == 2) {
            return "browser";
        }
        if (i == 3) {
            return "replacement";
        }
        // Any code other than 1, 2 or 3, such as 0, throws a NullPointerException here.
        throw null;
    }
}
