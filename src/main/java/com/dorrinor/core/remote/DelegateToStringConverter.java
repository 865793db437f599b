package com.dorrinor.core.remote;

// Marker for converters that turn a value into a String through a request body converter.
public interface DelegateToStringConverter {
}
