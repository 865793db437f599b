// Stand-in for a dependency-injection factory (made-up name factory.Factory): builds an instance for a key.
package factory;

public interface Factory {
    Object create(Object key, Object arguments);
}
