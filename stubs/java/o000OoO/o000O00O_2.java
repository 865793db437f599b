// Stand-in for Glide's GlideException under its obfuscated name; com.bumptech.glide.load.engine.GlideException
// extends it, and every failed load hands a GlideException to the listeners.
package o000OoO;

public class o000O00O_2 extends Exception {
    public o000O00O_2(String message) {
        super(message);
    }

    public o000O00O_2(String message, Throwable cause) {
        super(message, cause);
    }
}
