// Stand-in for Minecraft's MinecraftClient: a fixed window and a task queue.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * The size is always 427 by 240, while Minecraft's follows the real window.
     */
    public class_1041 method_22683() { return new class_1041(427, 240); }
    public void execute(Runnable task) { tasks.add(task); }
    public void runTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
