/*
 * Completion listener for a config fetch. On success it passes the fetch task's activity to
 * AdRequestHelper for the given RemoteConfig, then calls nextActivity on the task's outer object;
 * a failed task does nothing.
 */
package ads;

import helper.AdRequestHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sdk.ads.ADS.AppCompactActivity.ConfigFetchTask;

import config.RemoteConfig;

import java.util.Objects;

public final class TaskCompleteListener implements OnCompleteListener {
    public final ConfigFetchTask activity;
    public final RemoteConfig target;

    @Override
    public final void onComplete(Task task) {
        ConfigFetchTask configFetchTask = this.activity;
        RemoteConfig adItem = this.target;
        // Throws NullPointerException if the listener was built with a null task.
        Objects.requireNonNull(configFetchTask);
        if (task.isSuccessful()) {
            AdRequestHelper.setActivity(adItem, configFetchTask.activity);
            configFetchTask.outer.nextActivity();
        }
    }

    public TaskCompleteListener(ConfigFetchTask configFetchTask, RemoteConfig adItem) {
        this.activity = configFetchTask;
        this.target = adItem;
    }
}
