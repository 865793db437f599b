/*
 * Holds one segment's fixed settings, set once in the constructor, plus a list that starts empty
 * and can be filled later.
 */
package o00o00;

import java.util.ArrayList;

import oo00oO.AuthProviderVariant2;

public final class Segment {
    public final ArrayList data;
    public final long end;
    public final long start;
    /**
     * Stored as passed in, not computed from start and end.
     */
    public final long length;
    public final int priority;
    /**
     * A boxed Long, so it can hold null.
     */
    public final Long timeShift;
    public final AuthProviderVariant2 writer;
    public final boolean owner;

    public Segment(AuthProviderVariant2 writer, boolean owner, String comment, long start, long end, int priority, Long timeShift, long length) {
        this.writer = writer;
        this.owner = owner;
        this.end = end;
        this.start = start;
        this.priority = priority;
        this.timeShift = timeShift;
        this.length = length;
        // The field is final, but the list's contents can still change.
        this.data = new ArrayList<>();
    }
}
