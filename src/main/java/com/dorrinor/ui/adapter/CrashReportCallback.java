/*
 * One object serves three callback roles, and each method casts target to the type its role
 * expects: a FestivalAdapter.FestivalClickListener or SubCategoryAdapter when an ad closes, a
 * ConfigHolder for restoring state, and a ReportSender for the task continuation. Only onAdClosed
 * reads callbackType; onRestore and then ignore it. The constructor's target therefore decides
 * which methods may be called, and a target of the wrong type fails with ClassCastException only
 * when the mismatched method runs.
 */
package com.dorrinor.ui.adapter;

import android.os.Bundle;
import android.util.Log;

import com.dorrinor.ui.fragment.RegisterProfileFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Objects;

import restore.RestoreListener;

import crashreport.QueuedReport;
import crashreport.ReportSender;

import ads.AdManager;

import app.holder.ConfigHolder;

// Shared callback; callbackType selects the action run when an interstitial ad closes
public final class CrashReportCallback implements AdManager.AdCallback, RestoreListener, Continuation {
    /**
     * callbackType 0 calls startProfileRegistration on a FestivalClickListener. Any other value
     * opens registration from a SubCategoryAdapter.
     */
    public final int callbackType;
    public final Object target;

    public CrashReportCallback(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    @Override
    public final void onAdClosed() {
        switch (this.callbackType) {
            case 0:
                FestivalAdapter.FestivalClickListener.startProfileRegistration((FestivalAdapter.FestivalClickListener) this.target);
                return;
            default:
                // The default branch clears the shared interShowing flag itself, while case 0
                // relies on FestivalClickListener.onProfileConfirmed to clear it.
                AdManager.interShowing = false;
                ((SubCategoryAdapter) this.target).startBusinessIntent(new RegisterProfileFragment());
                return;
        }
    }

    @Override
    public final void onRestore(Bundle bundle) {
        ((ConfigHolder) this.target).cache.restore(bundle);
    }

    @Override
    public final Object then(Task task) {
        // Throws NullPointerException for a null target and ClassCastException for another type,
        // before the task is read.
        Objects.requireNonNull((ReportSender) this.target);
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            report.getReport();
            File file = report.getReportFile();
            // A report whose file cannot be deleted still counts as sent, so both paths after a
            // successful task return TRUE and only a failed enqueue returns FALSE.
            if (file.delete()) {
                file.getPath();
                return Boolean.TRUE;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Crashlytics could not delete report file: ");
            sb.append(file.getPath());
            Log.w("FirebaseCrashlytics", sb.toString(), null);
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }
}
