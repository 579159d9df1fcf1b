/*
 * Subclassing TypeToken keeps the generic type TitleType available at runtime, so Gson can
 * deserialise that type.
 */
package app.core;

import app.model.TitleType;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a TitleType; it declares no fields of its own.
 */
public class TitleTypeToken extends TypeToken<TitleType> {
    public TitleTypeToken(RanginApp application) {
    }
}
