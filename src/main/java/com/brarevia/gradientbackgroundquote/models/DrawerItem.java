/*
 * Plain data holder for one drawer row: label text, an image int, a selected flag and the type
 * code. Every field is public, and selected is the only one with a setter.
 */
package com.brarevia.gradientbackgroundquote.models;

/**
 * One row of the navigation drawer: type 0 is a tappable item, type 1 a title row.
 */
public class DrawerItem {
    public String text;

    public int image;

    /**
     * The only field with a setter. Adapters can toggle it without rebuilding the item.
     */
    public boolean selected;

    public int type;

    public DrawerItem(String text, int image, boolean selected, int type) {
        this.text = text;
        this.image = image;
        this.selected = selected;
        this.type = type;
    }

    public String getText() {
        return this.text;
    }

    public int getImage() {
        return this.image;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return this.type;
    }
}
