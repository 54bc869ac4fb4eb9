/*
 * Three flag states whose ordinals index FlySetting's active, inactive and default items.
 */
package de.syvonor.p2inventory.p2;

public enum TriState {
    ENABLED,
    DISABLED,
    DEFAULT
}
