// Stand-in for a dependency-injection key (made-up name binding.Key): resolves to what it names.
package binding;

public interface Key {
    Object resolve();
}
