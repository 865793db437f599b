// Stand-in for Glide's DataSource (where a resource came from) under its obfuscated name.
package o000;

public enum OooO00o {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
