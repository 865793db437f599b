/*
 * Builds an object on each get() call by passing the resolved key and the scope's context
 * arguments to the binding's factory; none of the three captured references is changed after
 * construction.
 */
package app.provider;

import java.util.Objects;

import app.function.Supplier;

import kotlin.jvm.internal.Lambda;

import binding.Scope;
import binding.Key;
import binding.Binding;

import factory.Factory;

public final class ScopedProvider extends Lambda implements Supplier {
    public final Binding binding;
    public final Key key;
    public final Scope scope;

    @Override 
    public Object get() {
        Factory factory = this.binding.factory;
        // A null factory throws NullPointerException here, before the key is resolved.
        Objects.requireNonNull(factory);

        // Nothing is cached, so each call resolves the key and creates again.
        return factory.create(this.key.resolve(), this.scope.context.arguments);
    }

    public ScopedProvider(Binding binding, Key key, Scope scope) {
        // Arity 0 matches get(), which takes no arguments.
        super(0);
        
        this.binding = binding;
        this.key = key;
        this.scope = scope;
    }
}
