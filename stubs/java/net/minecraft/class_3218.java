// Stand-in for Minecraft's ServerWorld: flat, its surface at y 64.
package net.minecraft;

public class class_3218 extends class_1937 {
    public static final int SURFACE = 64;

    public class_3218(class_2874 dimension, long timeOfDay) { super(dimension, timeOfDay); }

    /**
     * The heightmap type argument is ignored.
     */
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), SURFACE, pos.method_10260());
    }

    public void method_8649(class_1297 entity) { entities.add(entity); }
}
