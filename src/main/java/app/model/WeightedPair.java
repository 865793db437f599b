/*
 * Mutable pair of two same-typed values with a float weight.
 */
package app.model;

public final class WeightedPair<T> {
    public T first;
    public T second;
    public float weight;
}
