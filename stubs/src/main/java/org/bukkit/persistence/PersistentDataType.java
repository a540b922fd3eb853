package org.bukkit.persistence;

/**
 * Stand-in for the Paper API's PersistentDataType; only STRING is used.
 */
public final class PersistentDataType<P, C> {
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);

    private final Class<C> complexType;
    private PersistentDataType(Class<C> complexType) { this.complexType = complexType; }
    public Class<C> getComplexType() { return complexType; }
}
