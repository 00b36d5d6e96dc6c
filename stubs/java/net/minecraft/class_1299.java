// Stand-in for Minecraft's EntityType.
package net.minecraft;

public record class_1299(String name) {
    public static final class_1299 field_6051 = new class_1299("Zombie");
    public static final class_1299 field_6137 = new class_1299("Skeleton");
    public static final class_1299 field_6046 = new class_1299("Creeper");

    /**
     * A plain literal name, not Minecraft's translatable text.
     */
    public class_2561 method_5897() { return class_2561.method_43470(name); }
}
