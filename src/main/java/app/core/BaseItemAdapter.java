package app.core;

import app.model.TitleType;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.google.gson.reflect.TypeToken;

/**
 * Adapter over TitleType items; it declares no fields of its own.
 */
public class BaseItemAdapter extends TypeToken<TitleType> {
    public BaseItemAdapter(RanginApp application) {
    }
}
