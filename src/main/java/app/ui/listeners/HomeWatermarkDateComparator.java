/*
 * Raw Comparator that orders two WatermarkModel objects by getDate. The shared instance can be
 * passed directly to a sort.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.models.WatermarkModel;

import java.util.Comparator;

/**
 * Orders watermarks oldest first, and equal dates compare as 0. Both arguments must be
 * WatermarkModel, or the casts throw ClassCastException.
 */
public final class HomeWatermarkDateComparator implements Comparator {
	public static final HomeWatermarkDateComparator instance = new HomeWatermarkDateComparator();

	public final int compare(Object paramObject1, Object paramObject2) {
		WatermarkModel watermarkModel1 = (WatermarkModel) paramObject1;
		WatermarkModel watermarkModel2 = (WatermarkModel) paramObject2;
		// Comparing the dates instead of subtracting them cannot overflow. Example: dates 5 and 9
		// give -1, so the date-5 watermark sorts first.
		return (watermarkModel1.getDate() > watermarkModel2.getDate()) ? 1
				: ((watermarkModel1.getDate() < watermarkModel2.getDate()) ? -1 : 0);
	}
}
