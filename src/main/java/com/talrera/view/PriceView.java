/*
 * Shows a price and a separate symbol in two text views and styles both from XML attributes. Each
 * constructor first copies the attributes into fields in readAttributes. It then calls
 * inflateViews, which inflates the layout into this frame, binds the two text views through
 * ButterKnife and calls applyStyle to push the fields onto them. After construction only setPrice
 * and cancelDeleteLine touch the views, so changing any other field would not redraw anything.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.wawaji.R;

public class PriceView extends FrameLayout {

    @BindView(R.id.alt)
    TextView tvPrice;
    @BindView(R.id.alw)
    TextView tvPriceSymbol;

    /**
     * Both text sizes are in pixels, because getDimension returns pixels, which is why applyStyle
     * sets them with the pixel unit rather than sp.
     */
    private float symbolTextSize;
    private float priceTextSize;
    private String price;
    private int color;
    /**
     * A value of 0 keeps the layout's own left margin for the price.
     */
    private float priceMarginLeft;
    private boolean boldPrice;
    private boolean boldSymbol;
    private String symbolText;
    private boolean deleteLine;

    public PriceView(@NonNull Context context) {
        super(context);
        readAttributes(context, null, 0);
        inflateViews();
    }

    private void inflateViews() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.nw, this));

        applyStyle();
    }

    private void applyStyle() {
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        tvPriceSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolTextSize);

        // Bold is only ever switched on here; false leaves whatever typeface the layout already
        // gives.
        if (boldSymbol) {
            tvPriceSymbol.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (boldPrice) {
            tvPrice.setTypeface(Typeface.DEFAULT_BOLD);
        }

        tvPrice.setTextColor(color);
        tvPriceSymbol.setTextColor(color);

        // Null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(symbolText)) {
            tvPriceSymbol.setText(symbolText);
        }
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        }
        // tvPrice must sit directly in a ConstraintLayout or this cast throws; the pixel value is
        // truncated, so 12.7 becomes a 12 pixel margin.
        if (priceMarginLeft != 0) {
            ((ConstraintLayout.LayoutParams) tvPrice.getLayoutParams()).leftMargin = (int) priceMarginLeft;
        }
        if (deleteLine) {
            // OR adds the strike-through bit while keeping the other paint flags already set on
            // each view.
            tvPriceSymbol.setPaintFlags(tvPriceSymbol.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Clears only the strike-through bit on both views with AND NOT; the deleteLine field is left
     * as it was and nothing re-adds the line later.
     */
    public void cancelDeleteLine(){
        tvPriceSymbol.setPaintFlags(tvPriceSymbol.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);

    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
        inflateViews();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Attributes missing from the XML fall back to the defaults given below; the two string
        // attributes stay null, which applyStyle treats as no text.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.PriceView, defStyleAttr, 0);
        symbolTextSize = ta.getDimension(R.styleable.PriceView_pvSymbolTextSize, getResources().getDimension(R.dimen.pw));
        priceTextSize = ta.getDimension(R.styleable.PriceView_pvPriceTextSize, getResources().getDimension(R.dimen.qv));
        price = ta.getString(R.styleable.PriceView_pvPrice);
        color = ta.getColor(R.styleable.PriceView_pvColor, Color.parseColor("#FFE524"));
        priceMarginLeft = ta.getDimension(R.styleable.PriceView_pvPriceMarginLeft, 0);
        boldPrice = ta.getBoolean(R.styleable.PriceView_pvBoldPrice, false);
        boldSymbol = ta.getBoolean(R.styleable.PriceView_pvBoldSymbol, false);
        symbolText = ta.getString(R.styleable.PriceView_pvSymbolText);
        deleteLine = ta.getBoolean(R.styleable.PriceView_pvDeleteLine, false);
        // The fields are read before inflateViews because applyStyle uses them. Every
        // constructor reads them, falling back to the defaults when no attributes are given.
        ta.recycle();
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        inflateViews();
    }

    public String getPrice(){
        return price;
    }

    /**
     * The field is stored even when null or empty, but the view is then left unchanged: after
     * setPrice("9.9") and then setPrice(""), the view still shows 9.9 while getPrice returns an
     * empty string.
     */
    public void setPrice(String price) {
        this.price = price;
        if (!TextUtils.isEmpty(this.price)){
            tvPrice.setText(this.price);
        }
    }
}
