// Stand-in for Minecraft's ServerPlayerEntity, named by its type: keeps what it is told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1297 {
    public final List<String> messages = new ArrayList<>();

    public class_3222(class_1937 world) { super(new class_1299("Player"), world); }

    // wakeUp, where SleepMixin is woven in.
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {}

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }
}
