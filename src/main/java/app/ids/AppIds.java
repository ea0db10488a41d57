/*
 * Holds int identifiers grouped by kind in nested holder classes: colours, attributes, an integer,
 * styleable sets, layouts, views, booleans, strings, dimensions and one raw entry. No member runs
 * logic; every field is a constant. StyleableIds ties the groups together: each of its int arrays
 * lists values, several of them equal to AttrIds constants, and the int constants right after an
 * array give positions in it, so an entry is read as array plus index.
 */
package app.ids;

/**
 * final with a private constructor, so it can be neither subclassed nor instantiated; only its
 * static members are reachable.
 */
public final class AppIds {
    private AppIds() {
    }

    /**
     * Static final ints like these are compile-time constants, which Java copies into every class
     * that uses them, so a changed value reaches such a class only after it is recompiled too.
     */
    public static final class ColorIds {
        public static final int color_7f06004e = 2131099726;
        public static final int color_7f06004f = 2131099727;
        public static final int color_7f060050 = 2131099728;
        public static final int color_7f060051 = 2131099729;
        public static final int color_7f060052 = 2131099730;
        public static final int color_7f060053 = 2131099731;
        public static final int color_7f060054 = 2131099732;
        public static final int color_7f06005e = 2131099742;
        public static final int color_7f06005f = 2131099743;
        public static final int color_7f060060 = 2131099744;
        public static final int color_7f060061 = 2131099745;
        public static final int color_7f060062 = 2131099746;
        public static final int color_7f060063 = 2131099747;
        public static final int color_7f060064 = 2131099748;
        public static final int color_7f060065 = 2131099749;
        public static final int color_7f060066 = 2131099750;
        public static final int color_7f060067 = 2131099751;
        public static final int color_7f060068 = 2131099752;
        public static final int color_7f060069 = 2131099753;
        public static final int color_7f06006a = 2131099754;
        public static final int color_7f06006b = 2131099755;
        public static final int color_7f06006c = 2131099756;

        /**
         * Private constructor: like each holder here, this class exists only for its static
         * fields.
         */
        private ColorIds() {
        }
    }

    /**
     * All twelve values here show up again inside StyleableIds arrays, so changing one means
     * checking those arrays as well.
     */
    public static final class AttrIds {
        public static final int attr_7f030027 = 2130903079;
        public static final int attr_7f03007e = 2130903166;
        public static final int attr_7f030080 = 2130903168;
        public static final int attr_7f030081 = 2130903169;
        public static final int attr_7f030082 = 2130903170;
        public static final int attr_7f030083 = 2130903171;
        public static final int attr_7f030084 = 2130903172;
        public static final int attr_7f030085 = 2130903173;
        public static final int attr_7f030086 = 2130903174;
        public static final int attr_7f030087 = 2130903175;
        public static final int attr_7f030088 = 2130903176;
        public static final int attr_7f03010f = 2130903311;

        private AttrIds() {
        }
    }

    /**
     * One constant; its value appears in none of the StyleableIds arrays.
     */
    public static final class IntegerIds {
        public static final int integer_7f090005 = 2131296261;

        private IntegerIds() {
        }
    }

    /**
     * Each array is followed by one index constant per element, numbered from 0 in array order.
     * Inserting, removing or reordering an element means renumbering the index constants after
     * that array to match.
     */
    public static final class StyleableIds {
        public static final int[] styleable_7f030027 = new int[]{16843173, 16843551, 2130903079};
        public static final int styleable_7f030027_010101a5 = 0;
        public static final int styleable_7f030027_0101031f = 1;
        /**
         * Worked example: this index is 2, and element 2 of styleable_7f030027 is 2130903079, the
         * same value as AttrIds.attr_7f030027.
         */
        public static final int styleable_7f030027_7f030027 = 2;
        /**
         * All six elements equal AttrIds constants, attr_7f030080 through attr_7f030085 in order;
         * index 4 below therefore picks 2130903172, attr_7f030084.
         */
        public static final int[] styleable_7f030085 = new int[]{2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173};
        public static final int styleable_7f030085_7f030080 = 0;
        public static final int styleable_7f030085_7f030081 = 1;
        public static final int styleable_7f030085_7f030082 = 2;
        public static final int styleable_7f030085_7f030083 = 3;
        public static final int styleable_7f030085_7f030084 = 4;
        public static final int styleable_7f030085_7f030085 = 5;
        /**
         * Elements 0 to 4 have no constant in this class; elements 5 to 9 equal attr_7f03007e,
         * attr_7f030086, attr_7f030087, attr_7f030088 and attr_7f03010f.
         */
        public static final int[] styleable_7f03010f = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903166, 2130903174, 2130903175, 2130903176, 2130903311};
        public static final int styleable_7f03010f_01010532 = 0;
        public static final int styleable_7f03010f_01010533 = 1;
        public static final int styleable_7f03010f_0101053f = 2;
        public static final int styleable_7f03010f_0101056f = 3;
        public static final int styleable_7f03010f_01010570 = 4;
        public static final int styleable_7f03010f_7f03007e = 5;
        public static final int styleable_7f03010f_7f030086 = 6;
        public static final int styleable_7f03010f_7f030087 = 7;
        public static final int styleable_7f03010f_7f030088 = 8;
        public static final int styleable_7f03010f_7f03010f = 9;
        /**
         * Twelve elements, none defined as a constant in this class; the index constants below run
         * 0 to 11, one less than the length.
         */
        public static final int[] styleable_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int styleable_01010513_0101019d = 0;
        public static final int styleable_01010513_0101019e = 1;
        public static final int styleable_01010513_010101a1 = 2;
        public static final int styleable_01010513_010101a2 = 3;
        public static final int styleable_01010513_010101a3 = 4;
        public static final int styleable_01010513_010101a4 = 5;
        public static final int styleable_01010513_01010201 = 6;
        public static final int styleable_01010513_0101020b = 7;
        public static final int styleable_01010513_01010510 = 8;
        public static final int styleable_01010513_01010511 = 9;
        public static final int styleable_01010513_01010512 = 10;
        public static final int styleable_01010513_01010513 = 11;
        /**
         * 16843173 is also element 0 of styleable_7f030027, so one value can sit in several
         * arrays, each with its own index constant.
         */
        public static final int[] styleable_01010514 = new int[]{16843173, 16844052};
        public static final int styleable_01010514_010101a5 = 0;
        public static final int styleable_01010514_01010514 = 1;

        private StyleableIds() {
        }
    }

    /**
     * Six consecutive values, 2131427360 to 2131427365, in name order.
     */
    public static final class LayoutIds {
        public static final int layout_7f0b0020 = 2131427360;
        public static final int layout_7f0b0021 = 2131427361;
        public static final int layout_7f0b0022 = 2131427362;
        public static final int layout_7f0b0023 = 2131427363;
        public static final int layout_7f0b0024 = 2131427364;
        public static final int layout_7f0b0025 = 2131427365;

        private LayoutIds() {
        }
    }

    /**
     * Values have gaps, for example 2131230766 then 2131230768, so neighbouring names do not mean
     * neighbouring values; look each one up by name.
     */
    public static final class ViewIds {
        public static final int view_7f08002e = 2131230766;
        public static final int view_7f080030 = 2131230768;
        public static final int view_7f080031 = 2131230769;
        public static final int view_7f080037 = 2131230775;
        public static final int view_7f080038 = 2131230776;
        public static final int view_7f080040 = 2131230784;
        public static final int view_7f080043 = 2131230787;
        public static final int view_7f080049 = 2131230793;
        public static final int view_7f080058 = 2131230808;
        public static final int view_7f08005c = 2131230812;
        public static final int view_7f08005d = 2131230813;
        public static final int view_7f080061 = 2131230817;
        public static final int view_7f080062 = 2131230818;
        public static final int view_7f080068 = 2131230824;
        public static final int view_7f080069 = 2131230825;
        public static final int view_7f080072 = 2131230834;
        public static final int view_7f080073 = 2131230835;
        public static final int view_7f080074 = 2131230836;
        public static final int view_7f080075 = 2131230837;
        public static final int view_7f08007c = 2131230844;
        public static final int view_7f08007d = 2131230845;
        public static final int view_7f08009f = 2131230879;
        public static final int view_7f0800a0 = 2131230880;
        public static final int view_7f0800a1 = 2131230881;
        public static final int view_7f0800a2 = 2131230882;
        public static final int view_7f0800a3 = 2131230883;
        public static final int view_7f0800a6 = 2131230886;
        public static final int view_7f0800a7 = 2131230887;

        private ViewIds() {
        }
    }

    /**
     * Four values with gaps between them; none of them occurs in any array.
     */
    public static final class BoolIds {
        public static final int bool_7f05004b = 2131034187;
        public static final int bool_7f05004c = 2131034188;
        public static final int bool_7f050056 = 2131034198;
        public static final int bool_7f050058 = 2131034200;

        private BoolIds() {
        }
    }

    /**
     * Five consecutive values, then a jump to 2131624284 and 2131624285.
     */
    public static final class StringIds {
        public static final int string_7f0e00ec = 2131624172;
        public static final int string_7f0e00ed = 2131624173;
        public static final int string_7f0e00ee = 2131624174;
        public static final int string_7f0e00ef = 2131624175;
        public static final int string_7f0e00f0 = 2131624176;
        public static final int string_7f0e015c = 2131624284;
        public static final int string_7f0e015d = 2131624285;

        private StringIds() {
        }
    }

    /**
     * Twelve consecutive values, 2131165318 to 2131165329; no array lists them, so code wanting
     * all of them must name each one.
     */
    public static final class DimenIds {
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f070087 = 2131165319;
        public static final int dimen_7f070088 = 2131165320;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f07008a = 2131165322;
        public static final int dimen_7f07008b = 2131165323;
        public static final int dimen_7f07008c = 2131165324;
        public static final int dimen_7f07008d = 2131165325;
        public static final int dimen_7f07008e = 2131165326;
        public static final int dimen_7f07008f = 2131165327;
        public static final int dimen_7f070090 = 2131165328;
        public static final int dimen_7f070091 = 2131165329;

        private DimenIds() {
        }
    }

    /**
     * A single constant; the holder is kept in the same shape as the others.
     */
    public static final class RawIds {
        public static final int raw_7f0d0044 = 2131558468;

        private RawIds() {
        }
    }
}
