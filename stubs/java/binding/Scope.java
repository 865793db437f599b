// Stand-in for a dependency-injection scope (made-up name binding.Scope): its context's arguments.
package binding;

public final class Scope {

    public static final class ScopeContext {
        public final Object arguments;

        public ScopeContext(Object arguments) {
            this.arguments = arguments;
        }
    }

    public final ScopeContext context;

    public Scope(ScopeContext context) {
        this.context = context;
    }
}
