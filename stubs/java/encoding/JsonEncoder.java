// Stand-in for Firebase's DataEncoder (JSON data encoder of the Crashlytics report model).
package encoding;

public interface JsonEncoder {
}
