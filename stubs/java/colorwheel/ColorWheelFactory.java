// Stand-in for the colour-picker library's (QuadFlask colorpicker) renderer factory: type 1 is the
// circle wheel, the only one the app asks for.
package colorwheel;

import wheelrenderer.ColorWheelRenderer;

public class ColorWheelFactory {
    public static ColorWheelRenderer create(int type) {
        // The type is ignored here, while the library chooses the renderer by wheel type.
        return new ColorWheelRenderer();
    }
}
