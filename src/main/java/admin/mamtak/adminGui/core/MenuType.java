package admin.mamtak.adminGui.core;

/**
 * Menu identifiers used by GuiHolder, GuiSession's stack and a prompt's return menu.
 */
public enum MenuType {
    MAIN,
    TARGET_QUICK,
    PUNISH,
    TP,
    INVENTORY,
    MODERATION,
    SERVER,
    WORLD,
    CHAT
}
