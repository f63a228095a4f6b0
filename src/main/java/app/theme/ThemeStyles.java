/*
 * Static helpers that give views backgrounds and text colors built in code from GradientDrawable,
 * StateListDrawable and ColorStateList, using Theme colors or app color resources. The theme
 * colors are copied into static fields once, when this class is first initialized, from whatever
 * ThemeHolder returns then. ThemeHolder.init must run before first use; a later init leaves these
 * values unchanged. Each helper builds new drawables per call, so views never share a background
 * object.
 */
package app.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lordefen.commonbase.widget.IconTextView;

import app.commonbase.R;

public class ThemeStyles {
    /**
     * Reassigning one of these public fields changes later helper calls only; backgrounds already
     * set keep the color they were built with.
     */
    public static int themeColor = ThemeHolder.getLordefenTheme().getThemeColor();
    public static int bigBtnEnableColor = ThemeHolder.getLordefenTheme().getBigBtnEnableColor();
    public static int bigBtnPressColor = ThemeHolder.getLordefenTheme().getBigBtnPressColor();
    public static int bigBtnStrokeColor = ThemeHolder.getLordefenTheme().getBigBtnStrokeColor();
    public static int littleBtnNormalColor = ThemeHolder.getLordefenTheme().getLittleBtnNormalColor();
    public static int littleBtnEnableColor = ThemeHolder.getLordefenTheme().getLittleBtnEnableColor();
    public static int littleBtnPressColor = ThemeHolder.getLordefenTheme().getLittleBtnPressColor();
    public static int littleBtnStrokeColor = ThemeHolder.getLordefenTheme().getLittleBtnStrokeColor();
    public static int littleBtnTextPressColor = ThemeHolder.getLordefenTheme().getLittleBtnTextPressColor();

    /**
     * Replaces any existing background; bg is a packed ARGB color, not a resource id.
     */
    public static void roundBtn(int radis, int bg, View v) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(radis);
        drawable.setColor(bg);
        v.setBackground(drawable);
    }

    public static void roundShareView(View v) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int radis = 40;
        drawable.setCornerRadius(radis);
        // Both colors come from app resources, not the Theme, so this helper ignores the installed
        // theme.
        int bg = v.getResources().getColor(R.color.share_color);
        drawable.setColor(bg);
        int strokeColor = v.getResources().getColor(R.color.share_stork_color);
        // Stroke width is in pixels, so its visual thickness varies with screen density.
        drawable.setStroke(25, strokeColor);
        v.setBackground(drawable);
    }

    /**
     * A 2-pixel themeColor border on a white fill with themeColor text; with no state list,
     * pressed and disabled look the same.
     */
    public static void bindPhone(Button button) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setStroke(2, themeColor);
        bg.setColor(Color.WHITE);
        button.setBackground(bg);
        button.setTextColor(themeColor);
    }

    public static void dotEnable(IconTextView dotView) {
        int colors[] = {dotView.getResources().getColor(R.color.login_nor), themeColor};
        int states[][] = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        dotView.setTextColor(colorStateList);
    }

    public static void bottomSelect(TextView bottomTab) {
        int colors[] = {bottomTab.getResources().getColor(R.color.login_nor), themeColor};
        int states[][] = {{-android.R.attr.state_selected}, {android.R.attr.state_enabled}};
        ColorStateList colorStateList;
        colorStateList = new ColorStateList(states, colors);
        bottomTab.setTextColor(colorStateList);
    }

    /**
     * ColorStateList takes the first matching state set: a disabled view gets login_nor, an
     * enabled one themeColor.
     */
    public static void enableColor(TextView title) {
        int colors[] = {title.getResources().getColor(R.color.login_nor), themeColor};
        int states[][] = {{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        title.setTextColor(colorStateList);
    }

    /**
     * @param radius 角弧半径
     */
    public static void mapMarketIcon(TextView tv, int radius) {
        // GradientDrawable defaults to a rectangle, so this yields a themeColor rounded rectangle
        // with radius in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(themeColor);
        drawable.setCornerRadius(radius);
        tv.setBackground(drawable);
    }

    /**
     * Three rounded rectangles share a 1-pixel bigBtnStrokeColor border and differ only in fill
     * color.
     */
    public static void btnBigStates(Button btn) {
        GradientDrawable normal = new GradientDrawable();
        GradientDrawable pressd = new GradientDrawable();
        GradientDrawable disabled = new GradientDrawable();

        normal.setCornerRadius(4f);
        normal.setShape(GradientDrawable.RECTANGLE);
        normal.setStroke(1, bigBtnStrokeColor);

        pressd.setCornerRadius(4f);
        pressd.setShape(GradientDrawable.RECTANGLE);
        pressd.setStroke(1, bigBtnStrokeColor);
        //禁止状态
        disabled.setCornerRadius(4f);
        disabled.setShape(GradientDrawable.RECTANGLE);
        disabled.setStroke(1, bigBtnStrokeColor);

        pressd.setColor(bigBtnPressColor);
        disabled.setColor(bigBtnEnableColor);
        normal.setColor(themeColor);

        // StateListDrawable uses the first entry whose states all match, so order matters.
        // Example: after btn.setEnabled(false) the pressed entry fails, the disabled entry
        // matches, and the fill becomes bigBtnEnableColor.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressd);
        bg.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        bg.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normal);
        btn.setBackground(bg);
    }

    /**
     * Same layout as btnBigStates with little-button colors, and it also sets state-dependent text
     * colors.
     */
    public static void btnLittleStates(Button btn) {
        GradientDrawable normal = new GradientDrawable();
        GradientDrawable press = new GradientDrawable();
        GradientDrawable disabled = new GradientDrawable();

        normal.setShape(GradientDrawable.RECTANGLE);
        normal.setStroke(1, littleBtnStrokeColor);

        press.setShape(GradientDrawable.RECTANGLE);
        press.setStroke(1, littleBtnStrokeColor);
        //禁止状态
        disabled.setShape(GradientDrawable.RECTANGLE);
        disabled.setStroke(1, littleBtnStrokeColor);

        press.setColor(littleBtnPressColor);
        disabled.setColor(littleBtnEnableColor);
        normal.setColor(littleBtnNormalColor);

        normal.setCornerRadius(4f);
        disabled.setCornerRadius(4f);
        press.setCornerRadius(4f);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, press);
        bg.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        bg.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normal);
        // Entries line up by index with the state sets below: pressed text uses
        // littleBtnTextPressColor, disabled the resource color, otherwise white.
        int[] colors = {littleBtnTextPressColor, btn.getResources().getColor(R.color.little_btn_enable_text_color), Color.WHITE};
        int states[][] = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {android.R.attr.state_enabled, -android.R.attr.state_pressed}};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        btn.setBackground(bg);
        btn.setTextColor(colorStateList);
    }

    /**
     * Uses two app drawables instead of theme colors; the two state entries are opposites, so
     * every checkbox state matches one.
     */
    public static void checkBoxBg(CheckBox v) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked}, v.getResources().getDrawable(R.drawable.chat_file_cheaked));
        bg.addState(new int[]{-android.R.attr.state_checked}, v.getResources().getDrawable(R.drawable.pick_unselected));
        v.setBackground(bg);
    }
}
