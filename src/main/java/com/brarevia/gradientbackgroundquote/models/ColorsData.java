/*
 * Holds one colour option: its colour code string, whether it is selected, whether it is premium,
 * and a selection count. The fields are public, so code can also change them directly, not only
 * through the getters and setters.
 */
package com.brarevia.gradientbackgroundquote.models;

public class ColorsData {
    public String colorCode;

    public boolean selected;

    public boolean isPremium;

    public int selectCount;

    public String getColorCode() {
        return this.colorCode;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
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
