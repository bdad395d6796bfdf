package am.widget.drawableratingbar;

public final class R {
    public static final class attr {
        public static final int drbDrawablePadding = 0x7f04009e;
        public static final int drbGravity = 0x7f04009f;
        public static final int drbManually = 0x7f0400a0;
        public static final int drbMax = 0x7f0400a1;
        public static final int drbMin = 0x7f0400a2;
        public static final int drbOnlyItemTouchable = 0x7f0400a3;
        public static final int drbProgressDrawable = 0x7f0400a4;
        public static final int drbRating = 0x7f0400a5;
        public static final int drbSecondaryProgress = 0x7f0400a6;
    }

    public static final class styleable {
        public static final int[] DrawableRatingBar = {
            0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5,
            0x7f0400a6
        };
        public static final int DrawableRatingBar_drbDrawablePadding = 0;
        public static final int DrawableRatingBar_drbGravity = 1;
        public static final int DrawableRatingBar_drbManually = 2;
        public static final int DrawableRatingBar_drbMax = 3;
        public static final int DrawableRatingBar_drbMin = 4;
        public static final int DrawableRatingBar_drbOnlyItemTouchable = 5;
        public static final int DrawableRatingBar_drbProgressDrawable = 6;
        public static final int DrawableRatingBar_drbRating = 7;
        public static final int DrawableRatingBar_drbSecondaryProgress = 8;
    }
}
