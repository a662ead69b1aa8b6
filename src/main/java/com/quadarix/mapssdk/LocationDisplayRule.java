package com.quadarix.mapssdk;

/** A named rule for drawing locations: icon, visibility and the zoom levels they show from. */
public class LocationDisplayRule {
    private final String name;
    private int iconResId;
    private int iconWidth;
    private int iconHeight;
    private boolean visible;
    private float zoomLevelOn;
    private float labelZoomLevelOn;
    /** Set when the rule is stored; 0 until then. */
    public int revision;

    private LocationDisplayRule(String name) {
        this.name = name;
    }

    public static int getDefaultIconSizePx() {
        return DensityUtil.dpToPx(24);
    }

    public String getName() {
        return name;
    }

    public boolean hasRevision() {
        return revision != 0;
    }

    public float getZoomLevelOn() {
        return zoomLevelOn;
    }

    public static class Builder {
        private final LocationDisplayRule rule;

        public Builder(String name) {
            rule = new LocationDisplayRule(name);
        }

        /** The icon as a vector drawable resource, drawn at the given size in dp. */
        public Builder setVectorDrawableIcon(int resId, int widthDp, int heightDp) {
            rule.iconResId = resId;
            rule.iconWidth = widthDp;
            rule.iconHeight = heightDp;
            return this;
        }

        public Builder setVisible(boolean visible) {
            rule.visible = visible;
            return this;
        }

        public Builder setZoomLevelOn(float zoom) {
            rule.zoomLevelOn = zoom;
            return this;
        }

        public Builder setLabelZoomLevelOn(float zoom) {
            rule.labelZoomLevelOn = zoom;
            return this;
        }

        public LocationDisplayRule build() {
            return rule;
        }
    }
}
