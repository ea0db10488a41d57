/*
 * Groups integer constants by kind into nested final classes, each with a private constructor, so
 * they are used only as static fields. The int fields are compile-time constants, so the compiler
 * copies their values into any class that reads them, and a changed value reaches those classes
 * only once they are recompiled. Only Styleable holds int arrays. They are built when Styleable is
 * initialized, and their entries mix literal numbers with fields of Attr.
 */
package app.resource;

/**
 * Final with a private constructor, so no subclass or instance can be made and all access goes
 * through the nested classes.
 */
public final class R2 {
    private R2() {
    }

    /**
     * Values rise from ATTR_a to ATTR_l. ATTR_b through ATTR_k lie close together, with ATTR_a
     * below them and ATTR_l well above. Every field here appears in exactly one Styleable array,
     * so changing one also changes that array's contents.
     */
    public static final class Attr {
        public static final int ATTR_a = 2130903079;

        public static final int ATTR_b = 2130903166;

        public static final int ATTR_c = 2130903168;

        public static final int ATTR_d = 2130903169;

        public static final int ATTR_e = 2130903170;

        public static final int ATTR_f = 2130903171;

        public static final int ATTR_g = 2130903172;

        public static final int ATTR_h = 2130903173;

        public static final int ATTR_i = 2130903174;

        public static final int ATTR_j = 2130903175;

        public static final int ATTR_k = 2130903176;

        public static final int ATTR_l = 2130903311;

        private Attr() {
            // empty
        }
    }

    /**
     * Four ascending values, with gaps after COLOR_b and COLOR_c. Nothing else in this class
     * refers to them.
     */
    public static final class Color2 {
        public static final int COLOR_a = 2131034187;

        public static final int COLOR_b = 2131034188;

        public static final int COLOR_c = 2131034198;

        public static final int COLOR_d = 2131034200;

        private Color2() {
            // empty
        }
    }


    /**
     * Twenty-two values. STRING_a to STRING_g are consecutive, there is a gap of ten before
     * STRING_h, and STRING_h to STRING_v are consecutive again.
     */
    public static final class StringRes {
        public static final int STRING_a = 2131099726;

        public static final int STRING_b = 2131099727;

        public static final int STRING_c = 2131099728;

        public static final int STRING_d = 2131099729;

        public static final int STRING_e = 2131099730;

        public static final int STRING_f = 2131099731;

        public static final int STRING_g = 2131099732;

        public static final int STRING_h = 2131099742;

        public static final int STRING_i = 2131099743;

        public static final int STRING_j = 2131099744;

        public static final int STRING_k = 2131099745;

        public static final int STRING_l = 2131099746;

        public static final int STRING_m = 2131099747;

        public static final int STRING_n = 2131099748;

        public static final int STRING_o = 2131099749;

        public static final int STRING_p = 2131099750;

        public static final int STRING_q = 2131099751;

        public static final int STRING_r = 2131099752;

        public static final int STRING_s = 2131099753;

        public static final int STRING_t = 2131099754;

        public static final int STRING_u = 2131099755;

        public static final int STRING_v = 2131099756;

        private StringRes() {
            // empty
        }
    }

    /**
     * Twelve consecutive values, from DIMEN_a as the lowest to DIMEN_l as the highest.
     */
    public static final class Dimen {
        public static final int DIMEN_a = 2131165318;

        public static final int DIMEN_b = 2131165319;

        public static final int DIMEN_c = 2131165320;

        public static final int DIMEN_d = 2131165321;

        public static final int DIMEN_e = 2131165322;

        public static final int DIMEN_f = 2131165323;

        public static final int DIMEN_g = 2131165324;

        public static final int DIMEN_h = 2131165325;

        public static final int DIMEN_i = 2131165326;

        public static final int DIMEN_j = 2131165327;

        public static final int DIMEN_k = 2131165328;

        public static final int DIMEN_l = 2131165329;

        private Dimen() {
            // empty
        }
    }


    /**
     * Twenty-eight strictly ascending values, running through the lowercase names and then
     * DRAWABLE_A and DRAWABLE_B. Names that differ only in letter case are separate fields, so
     * DRAWABLE_a and DRAWABLE_A hold different numbers.
     */
    public static final class Drawable {

        public static final int DRAWABLE_a = 2131230766;

        public static final int DRAWABLE_b = 2131230768;

        public static final int DRAWABLE_c = 2131230769;

        public static final int DRAWABLE_d = 2131230775;

        public static final int DRAWABLE_e = 2131230776;

        public static final int DRAWABLE_f = 2131230784;

        public static final int DRAWABLE_g = 2131230787;

        public static final int DRAWABLE_h = 2131230793;

        public static final int DRAWABLE_i = 2131230808;

        public static final int DRAWABLE_j = 2131230812;

        public static final int DRAWABLE_k = 2131230813;

        public static final int DRAWABLE_l = 2131230817;

        public static final int DRAWABLE_m = 2131230818;

        public static final int DRAWABLE_n = 2131230824;

        public static final int DRAWABLE_o = 2131230825;

        public static final int DRAWABLE_p = 2131230834;

        public static final int DRAWABLE_q = 2131230835;

        public static final int DRAWABLE_r = 2131230836;

        public static final int DRAWABLE_s = 2131230837;

        public static final int DRAWABLE_t = 2131230844;

        public static final int DRAWABLE_u = 2131230845;

        public static final int DRAWABLE_v = 2131230879;

        public static final int DRAWABLE_w = 2131230880;

        public static final int DRAWABLE_x = 2131230881;

        public static final int DRAWABLE_y = 2131230882;

        public static final int DRAWABLE_z = 2131230883;

        public static final int DRAWABLE_A = 2131230886;

        public static final int DRAWABLE_B = 2131230887;

        private Drawable() {
            // empty
        }
    }

    /**
     * This class shares its simple name and its field name ID_a with ResIds.Id but holds a
     * different value. Importing the wrong Id class still compiles and silently yields the other
     * number.
     */
    public static final class Id {

        public static final int ID_a = 2131296261;

        private Id() {
            // empty
        }
    }


    /**
     * Six consecutive values, from LAYOUT_a to LAYOUT_f.
     */
    public static final class Layout {
        public static final int LAYOUT_a = 2131427360;

        public static final int LAYOUT_b = 2131427361;

        public static final int LAYOUT_c = 2131427362;

        public static final int LAYOUT_d = 2131427363;

        public static final int LAYOUT_e = 2131427364;

        public static final int LAYOUT_f = 2131427365;

        private Layout() {
            // empty
        }
    }


    /**
     * Holds a single value.
     */
    public static final class Mipmap {
        public static final int MIPMAP_a = 2131558468;

        private Mipmap() {
            // empty
        }
    }


    /**
     * STYLE_a to STYLE_e are consecutive. STYLE_f and STYLE_g come after a large jump and are
     * consecutive with each other.
     */
    public static final class Style {
        public static final int STYLE_a = 2131624172;

        public static final int STYLE_b = 2131624173;

        public static final int STYLE_c = 2131624174;

        public static final int STYLE_d = 2131624175;

        public static final int STYLE_e = 2131624176;

        public static final int STYLE_f = 2131624284;

        public static final int STYLE_g = 2131624285;

        private Style() {
            // empty
        }
    }

    /**
     * The INDEX fields span 0 to 11, and several names share one value: INDEX_b, INDEX_f, INDEX_m,
     * INDEX_x and INDEX_K are all 0, so a value alone does not identify a field. Upper- and
     * lowercase names with the same letter hold different values, for example INDEX_b is 0 and
     * INDEX_B is 4.
     */
    public static final class Styleable {

        /**
         * 3
         */
        public static final int INDEX_A = 3;

        /**
         * 0
         */
        public static final int INDEX_b = 0;

        /**
         * 0
         */
        public static final int INDEX_f = 0;

        /**
         * 0
         */
        public static final int INDEX_m = 0;

        /**
         * 0
         */
        public static final int INDEX_x = 0;

        /**
         * 4
         */
        public static final int INDEX_B = 4;

        /**
         * 1
         */
        public static final int INDEX_c = 1;

        /**
         * 1
         */
        public static final int INDEX_g = 1;

        /**
         * 1
         */
        public static final int INDEX_n = 1;

        /**
         * 1
         */
        public static final int INDEX_y = 1;

        /**
         * 0
         */
        public static final int INDEX_K = 0;

        /**
         * 1
         */
        public static final int INDEX_L = 1;

        /**
         * 5
         */
        public static final int INDEX_C = 5;

        /**
         * 2
         */
        public static final int INDEX_d = 2;

        /**
         * 2
         */
        public static final int INDEX_h = 2;

        /**
         * 2
         */
        public static final int INDEX_o = 2;

        /**
         * 2
         */
        public static final int INDEX_z = 2;

        /**
         * 6
         */
        public static final int INDEX_D = 6;

        /**
         * 3
         */
        public static final int INDEX_i = 3;

        /**
         * 3
         */
        public static final int INDEX_p = 3;

        /**
         * 7
         */
        public static final int INDEX_E = 7;

        /**
         * 4
         */
        public static final int INDEX_j = 4;

        /**
         * 4
         */
        public static final int INDEX_q = 4;

        /**
         * 8
         */
        public static final int INDEX_F = 8;

        /**
         * 5
         */
        public static final int INDEX_k = 5;

        /**
         * 5
         */
        public static final int INDEX_r = 5;

        /**
         * 9
         */
        public static final int INDEX_G = 9;

        /**
         * 6
         */
        public static final int INDEX_s = 6;

        /**
         * 10
         */
        public static final int INDEX_H = 10;

        /**
         * 7
         */
        public static final int INDEX_t = 7;

        /**
         * 11
         */
        public static final int INDEX_I = 11;

        /**
         * 8
         */
        public static final int INDEX_u = 8;

        /**
         * 9
         */
        public static final int INDEX_v = 9;

        /**
         * Three entries, two literal numbers followed by ATTR_a, so the valid positions are 0 to 2
         * and any INDEX value of 3 or more falls outside it. Its first entry equals the first
         * entry of ATTRS_J.
         */
        public static final int[] ATTRS_a = new int[] {16843173, 16843551, R2.Attr.ATTR_a};

        /**
         * Built entirely from ATTR_c to ATTR_h in ascending order. It has six entries, at
         * positions 0 to 5.
         */
        public static final int[] ATTRS_e = new int[] {R2.Attr.ATTR_c, R2.Attr.ATTR_d, R2.Attr.ATTR_e, R2.Attr.ATTR_f, R2.Attr.ATTR_g, R2.Attr.ATTR_h};

        /**
         * Ten entries: five literal numbers, then ATTR_b, ATTR_i, ATTR_j, ATTR_k and ATTR_l at
         * positions 5 to 9.
         */
        public static final int[] ATTRS_l = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, R2.Attr.ATTR_b, R2.Attr.ATTR_i, R2.Attr.ATTR_j, R2.Attr.ATTR_k, R2.Attr.ATTR_l};

        /**
         * Twelve literal entries at positions 0 to 11, making this the only array long enough for
         * every INDEX value, including INDEX_I at 11.
         */
        public static final int[] ATTRS_w = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * Two entries, so only the positions 0 and 1 exist.
         */
        public static final int[] ATTRS_J = new int[] {16843173, 16844052};

        /**
         * Private, as in every nested class here, so Styleable is reached only through its static
         * fields.
         */
        private Styleable() {
            // empty
        }
    }
}
