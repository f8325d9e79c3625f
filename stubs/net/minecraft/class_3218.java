// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;

public record class_3218(List<class_3222> method_18456) {
}
