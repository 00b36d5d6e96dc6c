// Stand-in for Minecraft's DrawContext: records what is drawn, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587(calls);

    public class_4587 method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill(%d,%d,%d,%d,%08x)", x1, y1, x2, y2, color));
    }

    /**
     * The font is ignored and nothing is returned, while Minecraft's version returns an int.
     */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text(%s,%d,%d,%08x,%s)", text, x, y, color, shadow));
    }
}
