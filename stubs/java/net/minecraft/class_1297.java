// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1299 type;
    private final class_1937 world;
    private double x, y, z;

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /**
     * Yaw and pitch are dropped and only the position is kept, while Minecraft's entity also sets
     * its rotation.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2561 method_5477() { return type.method_5897(); }
    public class_1299 method_5864() { return type; }
}
