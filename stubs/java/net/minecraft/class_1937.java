// Stand-in for Minecraft's World: client-side unless a ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    private final class_2874 dimension;
    private final long timeOfDay;
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(class_2874 dimension, long timeOfDay) {
        this.dimension = dimension;
        this.timeOfDay = timeOfDay;
    }

    public boolean method_8608() { return !(this instanceof class_3218); }
    public class_2874 method_8597() { return dimension; }
    /**
     * The time is fixed at construction and never advances, unlike Minecraft's world.
     */
    public long method_8532() { return timeOfDay; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }
}
