// Stand-in for Firebase Messaging's registration call to the push service (made-up name
// messaging.RegistrationRpc); push is a service, its answer bundles are read by the caller.
package messaging;

public class RegistrationRpc {
}
