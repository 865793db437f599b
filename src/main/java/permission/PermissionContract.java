package permission;

/**
 * The contract for asking one runtime permission; the answer is whether it was granted.
 */
public final class PermissionContract {
}
