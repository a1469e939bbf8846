/*
 * Each constant holds a display title, returned unchanged by message(), such as "Picking-Up" for
 * PICKING.
 */
package ahp.brainsynder.utils;

public enum  WarnFrom {
    USING("Using"),
    TAKING("Taking"),
    DROPING("Droping"),
    PICKING("Picking-Up"),
    CHECK("Checking");
    private String title;
    WarnFrom(String title) {
        this.title = title;
    }

    public String message() {
        return title;
    }
}
