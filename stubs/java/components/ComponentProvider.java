// Stand-in for Firebase's Provider<T> (made-up names components/component/registry.ComponentProvider): gives a component.
package components;

public interface ComponentProvider<T> {
    T get();
}
