/*
 * Holds a target name and a stack of menu types. getMenuStack returns the live deque, so callers
 * push and pop on it directly.
 */
package admin.mamtak.adminGui.core;

import java.util.ArrayDeque;
import java.util.Deque;

public class GuiSession {
    private String targetName;

    private final Deque<MenuType> menuStack = new ArrayDeque<>();

    public String getTargetName() { return targetName; }
    public void setTargetName(String targetName) { this.targetName = targetName; }

    public Deque<MenuType> getMenuStack() { return menuStack; }
}
