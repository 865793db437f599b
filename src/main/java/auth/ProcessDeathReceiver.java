/*
 * Holds a process-wide receiver slot and removes that receiver from a BroadcastRegistry.
 * unregisterReceiver clears the registered flag, then, if a receiver is set, drops its records
 * from the registry's receiver map and from each action list that names it, all under the lock on
 * the registry's receivers map. Finally it nulls the slot. It reads the static instance directly,
 * so instance must already be set, as ProcessDeathHelper's constructor does.
 */
package auth;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;

import broadcast.BroadcastRegistry;

public final class ProcessDeathReceiver {

    public boolean registered = false;
    public BroadcastReceiver receiver;

    public static ProcessDeathReceiver instance;

    public static void unregisterReceiver(Context context) {
        ProcessDeathReceiver current = ProcessDeathReceiver.instance;
        current.registered = false;
        if (current.receiver != null) {
            BroadcastRegistry registry = BroadcastRegistry.getInstance(context);
            BroadcastReceiver receiver = ProcessDeathReceiver.instance.receiver;
            // Drop the receiver's records and every action entry that points at it.
            synchronized (registry.receivers) {
                // Removing the map entry here means a second call finds no records and does
                // nothing more for this receiver.
                ArrayList<BroadcastRegistry.ReceiverRecord> records = registry.receivers.remove(receiver);
                if (records != null) {
                    for (int i = records.size() - 1; i >= 0; i--) {
                        BroadcastRegistry.ReceiverRecord record = records.get(i);
                        record.dead = true;
                        for (int j = 0; j < record.filter.countActions(); j++) {
                            String action = record.filter.getAction(j);
                            ArrayList<BroadcastRegistry.ReceiverRecord> actionRecords = registry.actions.get(action);
                            if (actionRecords != null) {
                                // Walks from the end so remove(k) does not shift entries not yet
                                // visited; with matches at 0 and 2, removing 2 first leaves 0
                                // where it was.
                                for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                    BroadcastRegistry.ReceiverRecord actionRecord = actionRecords.get(k);
                                    if (actionRecord.receiver == receiver) {
                                        actionRecord.dead = true;
                                        actionRecords.remove(k);
                                    }
                                }
                                // An action with no receivers left loses its map key, so later
                                // lookups get null rather than an empty list.
                                if (actionRecords.size() <= 0) {
                                    registry.actions.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The slot is cleared even when no receiver was set.
        ProcessDeathReceiver.instance.receiver = null;
    }
}
