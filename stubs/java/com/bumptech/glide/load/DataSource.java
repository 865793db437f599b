// Stand-in for Glide's com.bumptech.glide.load.DataSource: where a loaded resource came from
// (same constants as the obfuscated o000.OooO00o).
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
