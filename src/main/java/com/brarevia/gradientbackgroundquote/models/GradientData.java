/*
 * Holds one gradient option: an array of colour strings, whether it is selected, whether it is
 * premium, and a selection count. The public fields can also be changed directly.
 */
package com.brarevia.gradientbackgroundquote.models;

public class GradientData {

    public boolean selected;
    public String[] colors;
    public boolean isPremium ;

    public int selectCount;

    public String[] getColors() {
        return this.colors;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    /**
     * Stores the given array reference, so later changes to that array by the caller also show up
     * here.
     */
    public void setColors(String[] color) {
        this.colors = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPremium(boolean premium) {
        this.isPremium = premium;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
    public int getSelectCount() {
        return this.selectCount;
    }
}
