/* Stand-in for DrawableRatingBar (am.widget.drawableratingbar): a whole-number rating shown as a
 * row of stars (5 unless the styleable says otherwise), the first `rating` of them filled. When
 * manual (the default) and enabled, touching the i-th star sets the rating to i (never below the
 * minimum, 1 by default). The stars are drawn here, no images are needed. The styleable is read
 * through the committed R of this package; its attribute ids are not in the resource table, so
 * every value falls back to the default given below. */
package am.widget.drawableratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawableRatingBar extends View {

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mDrawablePadding;
    private final int mMax;
    private final int mMin;
    private final boolean mManually;
    private int mRating;

    public DrawableRatingBar(Context context) {
        this(context, null);
    }

    public DrawableRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableRatingBar, defStyleAttr, 0);
        mDrawablePadding = a.getDimensionPixelSize(R.styleable.DrawableRatingBar_drbDrawablePadding, (int) (4 * density));
        mMax = Math.max(1, a.getInteger(R.styleable.DrawableRatingBar_drbMax, 5));
        mMin = Math.max(0, Math.min(a.getInteger(R.styleable.DrawableRatingBar_drbMin, 1), mMax));
        mManually = a.getBoolean(R.styleable.DrawableRatingBar_drbManually, true);
        int rating = a.getInteger(R.styleable.DrawableRatingBar_drbRating, mMax);
        a.recycle();
        mRating = clamp(rating);
        mFilledPaint.setColor(Color.parseColor("#ffb422"));
        mEmptyPaint.setColor(Color.parseColor("#dddddd"));
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        rating = clamp(rating);
        if (rating != mRating) {
            mRating = rating;
            invalidate();
        }
    }

    private int clamp(int rating) {
        return Math.max(mMin, Math.min(rating, mMax));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        int width = mMax * star + (mMax - 1) * mDrawablePadding + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Side of one star: the row is fitted into the view. */
    private float starSize() {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - (mMax - 1) * mDrawablePadding) / (float) mMax;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(width, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mMax; i++) {
            float cx = getPaddingLeft() + i * (size + mDrawablePadding) + size / 2f;
            star(cx, cy, size / 2f);
            canvas.drawPath(mStar, i < mRating ? mFilledPaint : mEmptyPaint);
        }
    }

    /** Five-pointed star, point up, in mStar. */
    private void star(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStar.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mManually || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float step = starSize() + mDrawablePadding;
                if (step > 0) {
                    setRating((int) ((event.getX() - getPaddingLeft()) / step) + 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
