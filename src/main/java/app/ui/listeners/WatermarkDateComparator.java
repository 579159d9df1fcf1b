/*
 * Orders watermark models by their date value, ascending; equal dates compare as 0, so a stable
 * sort keeps their original order.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.models.WatermarkModel;

import java.util.Comparator;

public final class WatermarkDateComparator implements Comparator{

    public static final WatermarkDateComparator INSTANCE = new WatermarkDateComparator();

    // oldest first
    @Override
    public final int compare(Object o1, Object o2) {
        return (((WatermarkModel) o1).getDate() > ((WatermarkModel) o2).getDate()) ? 1 : (((WatermarkModel) o1).getDate() < ((WatermarkModel) o2).getDate()) ? -1 : 0;
    }
}
