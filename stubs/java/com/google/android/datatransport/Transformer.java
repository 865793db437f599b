// Stand-in for DataTransport's Transformer: turns an event payload into another form.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
