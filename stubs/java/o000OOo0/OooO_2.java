// Stand-in for Glide's Executors under its obfuscated name: OooO0O0 runs callbacks on the main thread
// (at once when already there, else posted to the main looper).
package o000OOo0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class OooO_2 {
    public static final Executor OooO0O0 = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    private OooO_2() {
    }
}
