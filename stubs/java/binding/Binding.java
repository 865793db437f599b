// Stand-in for a dependency-injection binding (made-up name binding.Binding): the factory it builds with.
package binding;

import factory.Factory;

public final class Binding {
    public final Factory factory;

    public Binding(Factory factory) {
        this.factory = factory;
    }
}
