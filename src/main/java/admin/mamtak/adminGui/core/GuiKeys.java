/*
 * Holds two shared string key constants; the private constructor prevents instances.
 */
package admin.mamtak.adminGui.core;

public final class GuiKeys {
    public static final String ACTION = "action";
    public static final String VALUE = "value";
    private GuiKeys() {}
}
