// Stand-in for Minecraft's HostileEntity: keeps its spawn reason and target.
package net.minecraft;

public class class_1588 extends class_1297 {
    public class_3730 spawnReason;
    public class_1297 target;

    public class_1588(class_1299 type, class_1937 world) { super(type, world); }

    public void method_5943(class_3218 world, class_1266 difficulty, class_3730 reason, Object entityData) {
        spawnReason = reason;
    }

    public void method_5980(class_1297 target) { this.target = target; }
}
