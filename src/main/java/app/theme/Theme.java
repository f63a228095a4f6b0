/*
 * Describes one UI color scheme, a few drawable resource ids and a keyword string, built through
 * the nested builder and read back through getters or public fields. Chained setters fill a
 * builder, build() hands it to the constructor, and the constructor copies each value out through
 * the builder's static accessors. The built Theme is therefore a snapshot that later setter calls
 * on the same builder do not reach. Several preset instances are created once when the class loads
 * and are shared by every reader. Any value a preset does not set keeps the builder default.
 */
package app.theme;

import android.graphics.Color;

import java.io.Serializable;

import app.commonbase.R;

/**
 * Serializable works because every instance field is an int or a String; the static presets are
 * not written with an instance, and the builder is neither serializable nor kept after
 * construction.
 */
public class Theme implements Serializable {
    /**
     * Pinned explicitly, so Java serialization matches saved streams against this number instead
     * of a hash computed from the current class shape.
     */
    public static final long serialVersionUID = 6745723354888143542L;
    /**
     * Built with no setters, so it carries exactly the builder defaults. Like every preset here
     * the field is public, static and non-final, so reassigning it or changing a field on its
     * instance is seen by later readers. ThemeHolder falls back to this instance while it holds no
     * theme.
     */
    public static Theme defaultTheme = new ThemeBuilder().build();

    /**
     * Color.rgb always sets alpha to 255, so rgb(56, 66, 72) packs as 0xFF384248. Only
     * deepThemeColor differs from defaultTheme; themeColor, the button colors and the drawable ids
     * keep the builder defaults.
     */
    public static Theme slateTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(56, 66, 72)).build();

    /**
     * Same pattern as slateTheme: only the deep color is set, here 0xFF018393.
     */
    public static Theme tealTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(1, 131, 147)).build();

    public static Theme orangeTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(255, 87, 34)).build();

    /**
     * Sets every color the Theme copies, for both the big and little buttons, but no drawable id,
     * so those stay 0. Setter order only matters for aliases that write the same field, such as
     * setBtnStrokeColor with setBigBtnStrokeColor, where the last call wins.
     */
    public static Theme crimsonTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(92, 38, 39))
            .setThemeColor(Color.rgb(139, 1, 3))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(121, 2, 11))
            .setBtnStrokeColor(Color.rgb(115, 2, 10))
            .setBigBtnEnableColor(Color.rgb(180, 68, 76))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setThemeKeyWord("guoshizhijia")
            .setLittleBtnPressColor(Color.rgb(121, 2, 11))
            .setLittleBtnStrokeColor(Color.rgb(115, 2, 10))
            .setLittleBtnNormalColor(Color.rgb(139, 1, 3))
            .setLittleBtnEnableColor(Color.rgb(180, 68, 76))
            .setLittleBtnTextPressColor(Color.rgb(212, 117, 119))
            .build();

    /**
     * Same colors as crimsonTheme with a different keyword, plus three drawable resource ids from
     * the commonbase R class. It is the only preset in this class that sets drawable ids; every
     * other preset returns 0 from each drawable getter.
     */
    public static Theme crimsonIconTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(92, 38, 39))
            .setThemeColor(Color.rgb(139, 1, 3))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(121, 2, 11))
            .setBtnStrokeColor(Color.rgb(115, 2, 10))
            .setBigBtnEnableColor(Color.rgb(180, 68, 76))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setYimengIcon(R.drawable.guoshi_main_message)
            .setDefauleImageDrawble(R.drawable.default_avatar)
            .setAboutFireDrawble(R.drawable.hm_about_fire)
            .setThemeKeyWord("mbc")
            .setLittleBtnStrokeColor(Color.rgb(115, 2, 10))
            .setLittleBtnPressColor(Color.rgb(121, 2, 11))
            .setLittleBtnNormalColor(Color.rgb(139, 1, 3))
            .setLittleBtnEnableColor(Color.rgb(180, 68, 76))
            .setLittleBtnTextPressColor(Color.rgb(212, 117, 119))
            .build();

    /**
     * Differs from crimsonTheme only in themeColor and littleBtnNormalColor, both rgb(29, 122,
     * 225), and in the keyword; the deep, title bar and remaining button colors are the same
     * values.
     */
    public static Theme blueBusinessTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(92, 38, 39))
            .setThemeColor(Color.rgb(29, 122, 225))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(121, 2, 11))
            .setBtnStrokeColor(Color.rgb(115, 2, 10))
            .setBigBtnEnableColor(Color.rgb(180, 68, 76))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setThemeKeyWord("businesssystem")
            .setLittleBtnPressColor(Color.rgb(121, 2, 11))
            .setLittleBtnStrokeColor(Color.rgb(115, 2, 10))
            .setLittleBtnNormalColor(Color.rgb(29, 122, 225))
            .setLittleBtnEnableColor(Color.rgb(180, 68, 76))
            .setLittleBtnTextPressColor(Color.rgb(212, 117, 119))
            .build();

    /**
     * Every color here equals blueBusinessTheme's, so the keyword is the only value that tells the
     * two apart. Theme does not override equals, so equals on two instances checks identity, not
     * values.
     */
    public static Theme blueArtTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(92, 38, 39))
            .setThemeColor(Color.rgb(29, 122, 225))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(121, 2, 11))
            .setBtnStrokeColor(Color.rgb(115, 2, 10))
            .setBigBtnEnableColor(Color.rgb(180, 68, 76))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setThemeKeyWord("artDev")
            .setLittleBtnPressColor(Color.rgb(121, 2, 11))
            .setLittleBtnStrokeColor(Color.rgb(115, 2, 10))
            .setLittleBtnNormalColor(Color.rgb(29, 122, 225))
            .setLittleBtnEnableColor(Color.rgb(180, 68, 76))
            .setLittleBtnTextPressColor(Color.rgb(212, 117, 119))
            .build();

    /**
     * Keeps crimsonTheme's deep, theme and big-button colors but has its own little-button
     * palette, for example normal rgb(185, 17, 20) instead of rgb(139, 1, 3).
     */
    public static Theme crimsonAltTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(92, 38, 39))
            .setThemeColor(Color.rgb(139, 1, 3))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(121, 2, 11))
            .setBtnStrokeColor(Color.rgb(115, 2, 10))
            .setBigBtnEnableColor(Color.rgb(180, 68, 76))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setThemeKeyWord("hongmuzhijia")
            .setLittleBtnEnableColor(Color.rgb(143, 61, 62))
            .setLittleBtnNormalColor(Color.rgb(185, 17, 20))
            .setLittleBtnStrokeColor(Color.rgb(100, 1, 2))
            .setLittleBtnPressColor(Color.rgb(121, 1, 3))
            .setLittleBtnTextPressColor(Color.rgb(212, 117, 119))
            .build();

    /**
     * deepThemeColor and themeColor share one value, and all twelve colors that Theme copies are
     * set, so none falls back to a builder default; only the drawable ids remain 0.
     */
    public static Theme greenCommunityTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(52, 95, 98))
            .setThemeColor(Color.rgb(52, 95, 98))
            .setTitleBarTextColor(Color.WHITE)
            .setTitleBarIconColor(Color.WHITE)
            .setBigBtnPressColor(Color.rgb(38, 70, 71))
            .setBtnStrokeColor(Color.rgb(38, 69, 71))
            .setBigBtnEnableColor(Color.rgb(112, 156, 159))
            .setBtnTextEnableColor(Color.rgb(227, 227, 227))
            .setThemeKeyWord("tshequ")
            .setLittleBtnEnableColor(Color.rgb(64, 146, 64))
            .setLittleBtnNormalColor(Color.rgb(26, 173, 22))
            .setLittleBtnStrokeColor(Color.rgb(13, 105, 0))
            .setLittleBtnPressColor(Color.rgb(22, 154, 19))
            .setLittleBtnTextPressColor(Color.rgb(154, 249, 155))
            .build();

    /**
     * Only the deep color is set: rgb(0, 150, 136) gives 0xFF009688.
     */
    public static Theme plainTealTheme = new ThemeBuilder().setDeepThemeColor(Color.rgb(0, 150, 136)).build();

    /**
     * Colors are packed ARGB ints as produced by Color.rgb. All fields are public and non-final,
     * so code can change a Theme after build; the getters only read them.
     */
    public int themeColor;
    public int deepThemeColor;
    public int titleBarIconColor;
    public int bigBtnEnableColor;
    public int bigBtnPressColor;
    public int bigBtnStrokeColor;
    public int bigBtnTextEnableColor;
    public int littleBtnNormalColor;
    public int littleBtnEnableColor;
    public int littleBtnPressColor;
    public int littleBtnTextPressColor;
    public int littleBtnStrokeColor;
    /**
     * Null unless the builder set a keyword; getThemeKeyWord and getTitleKeyWord both return this
     * field.
     */
    public String themeKeyWord;

    /**
     * From here down the ints are drawable resource ids, not colors; storing ids rather than
     * Drawable objects keeps the class serializable. Each is 0 when the builder never set it.
     */
    public int yimengIcon;
    public int checkedIcon;
    public int popBgDrawable;
    public int popArrowDrawble;
    public int aboutFireDrawble;
    public int defauleImageDrawble;
    public int qcodeScanLineDrawble;
    public int qcodeBgDrawble;

    public String getThemeKeyWord() {
        return themeKeyWord;
    }

    public int getDeepThemeColor() {
        return deepThemeColor;
    }

    public int getYimengIcon() {
        return yimengIcon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public int getPopBgDrawable() {
        return popBgDrawable;
    }

    public int getPopArrowDrawble() {
        return popArrowDrawble;
    }

    public int getAboutFireDrawble() {
        return aboutFireDrawble;
    }

    public int getDefauleImageDrawble() {
        return defauleImageDrawble;
    }

    public int getQcodeScanLineDrawble() {
        return qcodeScanLineDrawble;
    }

    public int getTitleBarIconColor() {
        return titleBarIconColor;
    }

    public int getQcodeBgDrawble() {
        return qcodeBgDrawble;
    }

    public int getBigBtnPressColor() {
        return bigBtnPressColor;
    }

    public int getBigBtnEnableColor() {
        return bigBtnEnableColor;
    }

    public int getBigBtnStrokeColor() {
        return bigBtnStrokeColor;
    }

    public int getBigBtnTextEnableColor() {
        return bigBtnTextEnableColor;
    }

    public int getLittleBtnPressColor() {
        return littleBtnPressColor;
    }

    public int getLittleBtnEnableColor() {
        return littleBtnEnableColor;
    }

    public int getLittleBtnNormalColor() {
        return littleBtnNormalColor;
    }

    public int getLittleBtnStrokeColor() {
        return littleBtnStrokeColor;
    }

    public int getLittleBtnTextPressColor() {
        return littleBtnTextPressColor;
    }

    /**
     * Alias of getThemeKeyWord: same field, same value.
     */
    public String getTitleKeyWord() {
        return themeKeyWord;
    }

    public int getThemeColor() {
        return themeColor;
    }

    /**
     * Returns bigBtnStrokeColor, the same value as getBigBtnStrokeColor, pairing with the
     * builder's setBtnStrokeColor alias.
     */
    public int getBtnStrokeColor() {
        return bigBtnStrokeColor;
    }

    /**
     * Returns bigBtnTextEnableColor, the same value as getBigBtnTextEnableColor.
     */
    public int getBtnTextEnableColor() {
        return bigBtnTextEnableColor;
    }

    /**
     * Copies each kept value out of the builder through its static accessors. Ints are copied and
     * the String is immutable, so later setter calls on the same builder cannot change this
     * instance. A null builder throws NullPointerException at the first accessor.
     */
    public Theme(ThemeBuilder builder) {
        deepThemeColor = ThemeBuilder.getDeepThemeColor2(builder);
        themeColor = ThemeBuilder.getThemeColor2(builder);
        titleBarIconColor = ThemeBuilder.getTitleBarIconColor2(builder);
        bigBtnPressColor = ThemeBuilder.getBigBtnPressColor2(builder);
        bigBtnEnableColor = ThemeBuilder.getBigBtnEnableColor2(builder);
        bigBtnStrokeColor = ThemeBuilder.getBigBtnStrokeColor2(builder);
        bigBtnTextEnableColor = ThemeBuilder.getBigBtnTextEnableColor2(builder);
        littleBtnPressColor = ThemeBuilder.getLittleBtnPressColor2(builder);
        littleBtnEnableColor = ThemeBuilder.getLittleBtnEnableColor2(builder);
        littleBtnNormalColor = ThemeBuilder.getLittleBtnNormalColor2(builder);
        littleBtnStrokeColor = ThemeBuilder.getLittleBtnStrokeColor2(builder);
        littleBtnTextPressColor = ThemeBuilder.getLittleBtnTextPressColor2(builder);
        themeKeyWord = ThemeBuilder.getThemeKeyWord2(builder);
        yimengIcon = ThemeBuilder.getYimengIcon2(builder);
        checkedIcon = ThemeBuilder.getCheckedIcon2(builder);
        popBgDrawable = ThemeBuilder.getPopBgDrawable2(builder);
        popArrowDrawble = ThemeBuilder.getPopArrowDrawble2(builder);
        aboutFireDrawble = ThemeBuilder.getAboutFireDrawble2(builder);
        defauleImageDrawble = ThemeBuilder.getDefauleImageDrawble2(builder);
        qcodeScanLineDrawble = ThemeBuilder.getQcodeScanLineDrawble2(builder);
        qcodeBgDrawble = ThemeBuilder.getQcodeBgDrawble2(builder);
    }

    /**
     * Mutable builder whose public fields start at the defaults below, or 0 or null where none is
     * given. One builder may be built several times; each build() snapshots the values current at
     * that call.
     */
    public static class ThemeBuilder {
        public String themeKeyWord;
        public int deepThemeColor;
        /**
         * 63 = 0x3F, 81 = 0x51, 181 = 0xB5 and alpha is forced to 0xFF, giving 0xFF3F51B5 for
         * every preset that never calls setThemeColor.
         */
        public int themeColor = Color.rgb(63, 81, 181);
        public int titleBarIconColor = Color.WHITE;
        public int titleBarTextColor = Color.WHITE;
        public int bigBtnPressColor;
        public int bigBtnEnableColor;
        public int bigBtnStrokeColor;
        public int bigBtnTextEnableColor;
        public int littleBtnPressColor;
        public int littleBtnEnableColor;
        public int littleBtnNormalColor;
        public int littleBtnStrokeColor;
        public int littleBtnTextPressColor;
        public int yimengIcon;
        public int checkedIcon;
        public int defauleImageDrawble;
        public int aboutFireDrawble;
        public int popBgDrawable;
        public int popArrowDrawble;
        public int qcodeScanLineDrawble;
        public int qcodeBgDrawble;

        public Theme build() {
            return new Theme(this);
        }

        /**
         * Every setter overwrites one field and returns this, so calls chain; calling the same
         * setter twice keeps only the last value.
         */
        public ThemeBuilder setDeepThemeColor(int color) {
            this.deepThemeColor = color;
            return this;
        }

        public ThemeBuilder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        /**
         * Writes themeKeyWord, the same field as setThemeKeyWord; whichever is called last decides
         * the keyword.
         */
        public ThemeBuilder setTitleKeyWord(String drawble) {
            this.themeKeyWord = drawble;
            return this;
        }

        /**
         * Writes bigBtnTextEnableColor exactly like setBigBtnTextEnableColor; the presets in this
         * class use this shorter name.
         */
        public ThemeBuilder setBtnTextEnableColor(int color) {
            this.bigBtnTextEnableColor = color;
            return this;
        }

        public ThemeBuilder setBigBtnTextEnableColor(int color) {
            this.bigBtnTextEnableColor = color;
            return this;
        }

        /**
         * Takes an int resource id such as an R.drawable constant and stores it unchanged.
         */
        public ThemeBuilder setPopArrowDrawble(int drawble) {
            this.popArrowDrawble = drawble;
            return this;
        }

        public ThemeBuilder setPopBgDrawable(int drawble) {
            this.popBgDrawable = drawble;
            return this;
        }

        public ThemeBuilder setCheckedIcon(int drawble) {
            this.checkedIcon = drawble;
            return this;
        }

        public ThemeBuilder setDefauleImageDrawble(int drawble) {
            this.defauleImageDrawble = drawble;
            return this;
        }

        public ThemeBuilder setQcodeScanLineDrawble(int drawble) {
            this.qcodeScanLineDrawble = drawble;
            return this;
        }

        public ThemeBuilder setYimengIcon(int drawble) {
            this.yimengIcon = drawble;
            return this;
        }

        public ThemeBuilder setAboutFireDrawble(int drawble) {
            this.aboutFireDrawble = drawble;
            return this;
        }

        public ThemeBuilder setQcodeBgDrawble(int drawble) {
            this.qcodeBgDrawble = drawble;
            return this;
        }

        public ThemeBuilder setTitleBarIconColor(int color) {
            this.titleBarIconColor = color;
            return this;
        }

        public ThemeBuilder setTitleBarTextColor(int color) {
            this.titleBarTextColor = color;
            return this;
        }

        public ThemeBuilder setBigBtnPressColor(int color) {
            this.bigBtnPressColor = color;
            return this;
        }

        public ThemeBuilder setBigBtnEnableColor(int color) {
            this.bigBtnEnableColor = color;
            return this;
        }

        public ThemeBuilder setThemeKeyWord(String kw) {
            this.themeKeyWord = kw;
            return this;
        }

        public ThemeBuilder setLittleBtnTextPressColor(int color) {
            this.littleBtnTextPressColor = color;
            return this;
        }

        public ThemeBuilder setBigBtnStrokeColor(int color) {
            this.bigBtnStrokeColor = color;
            return this;
        }

        public ThemeBuilder setLittleBtnStrokeColor(int color) {
            this.littleBtnStrokeColor = color;
            return this;
        }

        /**
         * Alias of setBigBtnStrokeColor: both write bigBtnStrokeColor, and the presets in this
         * class call this one.
         */
        public ThemeBuilder setBtnStrokeColor(int color) {
            this.bigBtnStrokeColor = color;
            return this;
        }

        public ThemeBuilder setLittleBtnPressColor(int color) {
            this.littleBtnPressColor = color;
            return this;
        }

        public ThemeBuilder setLittleBtnNormalColor(int color) {
            this.littleBtnNormalColor = color;
            return this;
        }

        public ThemeBuilder setLittleBtnEnableColor(int color) {
            this.littleBtnEnableColor = color;
            return this;
        }

        /**
         * Static accessors the Theme constructor calls, one per copied value. Each reads a builder
         * field directly, adding no default or check of its own.
         */
        public static int getDeepThemeColor2(ThemeBuilder builder) {
            return builder.deepThemeColor;
        }

        public static int getThemeColor2(ThemeBuilder builder) {
            return builder.themeColor;
        }

        public static String getThemeKeyWord2(ThemeBuilder builder) {
            return builder.themeKeyWord;
        }

        public static int getLittleBtnStrokeColor2(ThemeBuilder builder) {
            return builder.littleBtnStrokeColor;
        }

        public static int getYimengIcon2(ThemeBuilder builder) {
            return builder.yimengIcon;
        }

        public static int getCheckedIcon2(ThemeBuilder builder) {
            return builder.checkedIcon;
        }

        public static int getPopBgDrawable2(ThemeBuilder builder) {
            return builder.popBgDrawable;
        }

        public static int getPopArrowDrawble2(ThemeBuilder builder) {
            return builder.popArrowDrawble;
        }

        public static int getAboutFireDrawble2(ThemeBuilder builder) {
            return builder.aboutFireDrawble;
        }

        public static int getDefauleImageDrawble2(ThemeBuilder builder) {
            return builder.defauleImageDrawble;
        }

        public static int getQcodeScanLineDrawble2(ThemeBuilder builder) {
            return builder.qcodeScanLineDrawble;
        }

        public static int getLittleBtnTextPressColor2(ThemeBuilder builder) {
            return builder.littleBtnTextPressColor;
        }

        public static int getTitleBarIconColor2(ThemeBuilder builder) {
            return builder.titleBarIconColor;
        }

        public static int getQcodeBgDrawble2(ThemeBuilder builder) {
            return builder.qcodeBgDrawble;
        }

        public static int getBigBtnPressColor2(ThemeBuilder builder) {
            return builder.bigBtnPressColor;
        }

        public static int getBigBtnEnableColor2(ThemeBuilder builder) {
            return builder.bigBtnEnableColor;
        }

        public static int getBigBtnStrokeColor2(ThemeBuilder builder) {
            return builder.bigBtnStrokeColor;
        }

        public static int getBigBtnTextEnableColor2(ThemeBuilder builder) {
            return builder.bigBtnTextEnableColor;
        }

        public static int getLittleBtnPressColor2(ThemeBuilder builder) {
            return builder.littleBtnPressColor;
        }

        public static int getLittleBtnEnableColor2(ThemeBuilder builder) {
            return builder.littleBtnEnableColor;
        }

        public static int getLittleBtnNormalColor2(ThemeBuilder builder) {
            return builder.littleBtnNormalColor;
        }
    }

}
