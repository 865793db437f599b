// Stand-in for the colour-picker library's (QuadFlask colorpicker) wheel renderer: lays out the
// colour dots of the wheel, ring by ring (hue around, saturation outwards), and draws them.
package wheelrenderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** x, y and colour of each dot of the last layout. */
    public final List<float[]> dots = new ArrayList<>();

    public void draw(Canvas canvas, float cx, float cy, float radius, int density) {
        dots.clear();
        float dotRadius = radius / (density * 2f);
        dots.add(new float[]{cx, cy, Color.WHITE});
        for (int ring = 1; ring < density; ring++) {
            float r = radius * ring / density;
            int count = Math.max(6, (int) (2 * Math.PI * r / (dotRadius * 2.2f)));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float hue = (float) Math.toDegrees(angle);
                int color = Color.HSVToColor(new float[]{hue, (float) ring / (density - 1), 1f});
                dots.add(new float[]{cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), color});
            }
        }
        for (float[] dot : dots) {
            paint.setColor((int) dot[2]);
            canvas.drawCircle(dot[0], dot[1], dotRadius, paint);
        }
    }

    /** The colour of the dot nearest to the point, or null before the first draw. */
    public Integer colorAt(float x, float y) {
        float[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (float[] dot : dots) {
            double d = Math.hypot(dot[0] - x, dot[1] - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = dot;
            }
        }
        return best == null ? null : (int) best[2];
    }
}
