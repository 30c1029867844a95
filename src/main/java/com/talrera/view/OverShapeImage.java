/*
 * Image view that masks its picture with a coloured frame. After the image is drawn, an offscreen
 * layer is filled with the frame colour and a shape is erased from it, so the image shows through
 * a rounded rectangle, an oval, or a rectangle rounded only at the top. Shape, colour and corner
 * radius come from styled attributes, and onSizeChanged sizes the shape that each draw uses.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrera.voicebroadcast.R;

public class OverShapeImage extends AppCompatImageView {

    /**
     * The osiShape attribute indexes this array: 0 is Round, 1 is Circle and 2 is TopRound; any
     * other value throws when it is read.
     */
    private static final Shape[] SHAPES = {Shape.Round, Shape.Circle, Shape.TopRound};

    private float radius;
    private RectF rect;
    private int color;
    private Shape shape;
    private Path path;
    private Paint paint = new Paint();
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public OverShapeImage(Context context) {
        this(context, null);
    }

    public OverShapeImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverShapeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverShapeImage);
        // The defaults are colour -1 (opaque white), radius 3 px and shape index 0 into SHAPES.
        radius = a.getDimension(R.styleable.OverShapeImage_osiRadius, 3);
        color = a.getColor(R.styleable.OverShapeImage_osiColor, -1);
        paint.setColor(color);
        paint.setAntiAlias(true);
        int index = a.getInt(R.styleable.OverShapeImage_osiShape, 0);
        shape = SHAPES[index];
        a.recycle();

        // Only TopRound needs a path, and onSizeChanged builds it only when this field is
        // non-null.
        if (shape == Shape.TopRound) path = new Path();
        rect = new RectF();
    }

    /**
     * Takes density-independent pixels and converts them to pixels, unlike the attribute, which
     * getDimension already returns in pixels.
     */
    public void setmRadius(float radius) {
        this.radius = radius * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The separate layer keeps DST_OUT confined to the frame fill, so the erase clears the
        // frame without touching the image drawn beneath it.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setXfermode(xfermode);

        if (shape == Shape.Round) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else if (shape == Shape.TopRound) {
            canvas.drawPath(path, paint);
        } else {
            canvas.drawOval(rect, paint);
        }

        // Clearing the mode lets the next draw fill the frame normally.
        paint.setXfermode(null);

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rect.set(0, 0, w, h);
        if (path != null) {
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
            // A square strip over the bottom radius hides the lower rounded corners: h 100 and
            // radius 10 add a rectangle from y 90 to 100. The max keeps the strip inside the view
            // when radius exceeds h.
            path.addRect(0, Math.max(0, h - radius), w, h, Path.Direction.CCW);
        }
    }

    private enum Shape {
        Round, Circle, TopRound
    }
}
