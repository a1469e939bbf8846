/*
 * Seven plain constants with no fields or behavior attached.
 */
package ahp.brainsynder.utils;

public enum HackType {
    OP_ENCHANTS,
    TOO_MANY_ENCHANTS,
    KILLER_POTION,
    TROLL_POTION,
    CRASH_CHEST,
    CRASH_ITEM,
    CRASH_HOPPER
}
