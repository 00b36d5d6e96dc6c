// Stand-in for Minecraft's MatrixStack: records each operation.
package net.minecraft;

import java.util.List;

/**
 * This only records calls, and no matrix is kept or changed, unlike Minecraft's stack.
 */
public record class_4587(List<String> calls) {
    public void method_22903() { calls.add("push"); }
    public void method_46416(float x, float y, float z) { calls.add("translate(" + x + "," + y + "," + z + ")"); }
    public void method_22905(float x, float y, float z) { calls.add("scale(" + x + "," + y + "," + z + ")"); }
    public void method_22909() { calls.add("pop"); }
}
