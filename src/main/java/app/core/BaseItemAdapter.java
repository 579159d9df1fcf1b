package app.core;

import app.model.TitleType;

import com.brarevia.gradientbackgroundquote.RanginApp;

/**
 * Adapter over TitleType items; it declares no fields of its own.
 */
public class BaseItemAdapter extends c.d.d.v.a<TitleType> {
    public BaseItemAdapter(RanginApp application) {
    }
}
