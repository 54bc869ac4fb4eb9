/*
 * Enumerates the kinds a plot flag reports through getType.
 */
package de.syvonor.p2inventory.p2;

public enum FlagType {
    BOOLEAN,
    TRISTATE,
    UNKNOWN, STRING,
}
