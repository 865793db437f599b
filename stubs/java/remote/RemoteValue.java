// Stand-in for Firebase Remote Config's ConfigContainer: a set of config values and when they were fetched.
package remote;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public final class RemoteValue {
    public final Map<String, String> configs;
    public final Date fetchTime;

    public RemoteValue(Map<String, String> configs, Date fetchTime) {
        this.configs = Collections.unmodifiableMap(configs);
        this.fetchTime = fetchTime;
    }
}
