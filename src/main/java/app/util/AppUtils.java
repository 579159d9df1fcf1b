/*
 * Static helpers for activities and view code: they join text and log messages, resolve colours
 * and strings for buttons and toasts, build a FileProvider share URI, read a binder interface from
 * a Parcel, and do small arithmetic and colour blending. The class has no fields, so calls share
 * no state and can come in any order. Several methods append to a StringBuilder the caller passes
 * in, so their output or log line also holds whatever that builder already contained.
 */
package app.util;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    public static void setButtonColor(HomeScreenActivity homeScreenActivity, int colorRes, Button button) {
        button.setTextColor(homeScreenActivity.getResources().getColor(colorRes));
    }

    /**
     * The text comes from saveAndShareActivity's resources, but the toast is shown with
     * toastContext; duration is passed straight to Toast, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToast(SaveAndShareActivity saveAndShareActivity, int stringRes, SaveAndShareActivity toastContext, int duration) {
        Toast.makeText(toastContext, saveAndShareActivity.getResources().getString(stringRes), duration).show();
    }

    public static void appendWithChar(StringBuilder sb, String str, char ch, String suffix) {
        sb.append(str); sb.append(ch); sb.append(suffix);
    }

    public static void appendWithLong(StringBuilder sb, String str, long value, String suffix) {
        sb.append(str); sb.append(value); sb.append(suffix);
    }

    /**
     * The warning logs the builder's whole content, not just part1 and part2, so text left in sb
     * by earlier calls appears in the log too.
     */
    public static void appendAndLogWarning(StringBuilder sb, String part1, String part2, String tag) {
        sb.append(part1); sb.append(part2); Log.w(tag, sb.toString());
    }

    public static void appendFour(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1); sb.append(part2); sb.append(part3); sb.append(part4);
    }

    public static void appendThreeAndLog(StringBuilder sb, String part1, String part2, String part3, String tag) {
        sb.append(part1); sb.append(part2); sb.append(part3); Log.w(tag, sb.toString());
    }

    /**
     * The authority is the package name plus authoritySuffix, appended to sb, so sb should start
     * empty or the authority gets a stray prefix. FileProvider throws IllegalArgumentException if
     * no provider with that authority is declared or the file lies outside its configured paths.
     */
    public static Uri putFileUriExtra(SaveAndShareActivity saveAndShareActivity, StringBuilder sb, String authoritySuffix, SaveAndShareActivity uriContext, File file, Intent intent, String extra) {
        sb.append(saveAndShareActivity.getPackageName()); sb.append(authoritySuffix);
        Uri uri = FileProvider.getUriForFile(uriContext, sb.toString(), file);
        intent.putExtra(extra, uri);
        return uri;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle(); bundle.putString(key, value); return bundle;
    }

    /**
     * The exception is logged under the tag "Ads" and then returned, not thrown; the caller must
     * throw it. The returned RemoteException has no message and no cause.
     */
    public static RemoteException logAndCreateRemoteException(String msg, Throwable t) {
        Log.e("Ads", msg, t); return new RemoteException();
    }

    /**
     * The inflater is taken from parent's context, while container may be a different group. When
     * attach is true, LayoutInflater returns container itself rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup container, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, container, attach);
    }

    public static Button setButtonColorAndGet(HomeScreenActivity homeScreenActivity, int colorRes, Button button, AlertDialog viewProvider, int buttonIndex) {
        // The returned Button comes from viewProvider.getButton(buttonIndex), not from the button just
        // recoloured.
        button.setTextColor(homeScreenActivity.getResources().getColor(colorRes)); return viewProvider.getButton(buttonIndex);
    }

    /**
     * Recycling hands the Parcel back to Android's pool, so the caller must not read from or
     * recycle it again after this call.
     */
    public static IObjectWrapper readInterfaceFromParcel(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Example: (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleThenOffset(float v1, float v2, float v3, float v4) { return ((v1 - v2) * v3) + v4; }

    /**
     * Example: (5 - 1) / 2 + 3 = 5. Because this is float division, v3 = 0 gives infinity or NaN
     * instead of an exception.
     */
    public static float divideThenOffset(float v1, float v2, float v3, float v4) { return ((v1 - v2) / v3) + v4; }

    /**
     * If a and b are the same list, the element just added can be reached at idx. An index outside
     * b throws IndexOutOfBoundsException.
     */
    public static Object addAndGet(int i, java.util.ArrayList a, java.util.ArrayList b, int idx) {
        a.add(Integer.valueOf(i)); return b.get(idx);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unrecognised text. The result is start
     * when fraction is 0 and the parsed colour when fraction is 1.
     */
    public static Object evaluateColor(String colorHex, android.animation.ArgbEvaluator evaluator, float fraction, Integer start) {
        int endColor = Color.parseColor(colorHex);
        return evaluator.evaluate(fraction, start, endColor);
    }

    /**
     * capacity only sets the builder's starting size. The builder grows if the text is longer, so
     * a small value costs extra copying, not lost text.
     */
    public static String buildStringWithInt(int capacity, String str, int val) {
        return new StringBuilder(capacity).append(str).append(val).toString();
    }

    public static String buildStringWithTwoInts(int capacity, String part1, int a, String part2, int b) {
        return new StringBuilder(capacity).append(part1).append(a).append(part2).append(b).toString();
    }

    public static String buildStringWithLong(int capacity, String prefix, long val, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(val).append(suffix).toString();
    }

    /**
     * Each object is printed with its toString, and a null adapter or layout manager shows as
     * "null".
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext()); return sb.toString();
    }

    public static String concatWithInt(String prefix, int num) {
        return prefix + num;
    }

    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwoAndGet(StringBuilder sb, String part1, String part2) {
        sb.append(part1); sb.append(part2); return sb.toString();
    }

    public static String appendThreeAndGet(StringBuilder sb, String part1, String part2, String part3) {
        sb.append(part1); sb.append(part2); sb.append(part3); return sb.toString();
    }

    public static String appendFourAndGet(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1); sb.append(part2); sb.append(part3); sb.append(part4); return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription()); sb.append(str); return sb.toString();
    }

    /**
     * Arrays.copyOf drops arguments beyond len and pads with nulls if len exceeds args.length; a
     * negative len throws NegativeArraySizeException. The Kotlin check throws a
     * NullPointerException naming label if the result is null.
     */
    public static String formatAndCheck(Object[] args, int len, String format, String label) {
        String result = String.format(format, java.util.Arrays.copyOf(args, len));
        Intrinsics.checkNotNullExpressionValue(result, label);
        return result;
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String str) {
        return new StringBuilder(capacity).append(str);
    }

    public static StringBuilder buildWithCapacityAndInts(int capacity, String part1, int a, String part2, int b) {
        return new StringBuilder(capacity).append(part1).append(a).append(part2).append(b);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithTwo(String part1, String part2) {
        return new StringBuilder().append(part1).append(part2);
    }

    /**
     * Multiplying before dividing keeps precision: with v1 = 7, mult = 3, div = 2 and offset = 1,
     * 21 / 2 = 10 and the result is 11, whereas dividing first would give 9 + 1 = 10. v1 * mult
     * can overflow int, and div = 0 throws ArithmeticException.
     */
    public static int scaleDivideOffset(int v1, int mult, int div, int offset) {
        return (v1 * mult / div) + offset;
    }

    public static StringBuilder newBuilderWithThree(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }

    /**
     * The builder is local, so unlike appendAndLogWarning no earlier text leaks into the log line.
     */
    public static void logBuilderWarning(int capacity, String str, int a, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(str).append(a).toString());
    }
}
