/*
 * Animates a rain of red-packet bitmaps and reports taps on them. Packets cycle through three
 * collections: an idle queue, three spawn slots where each packet starts above the top edge and
 * moves until its y turns positive, and a falling list from which packets that pass the bottom
 * edge return to the idle queue. A repeating ValueAnimator acts only as a frame tick. Each update
 * moves packets by elapsed real time, refills empty slots and calls invalidate, and onDraw paints
 * the slots and then the falling list. After stopRainNow, slots stop refilling and the rain
 * finishes once the falling list drains.
 */
package com.talrera.view.rain;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.talrera.voicebroadcast.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

public class RedPacketView extends View {
    private int viewWidth; // 红包视图宽度
    private int count; // 红包总数
    /**
     * Idle pool: packets are polled from here into slots and come back here after leaving the
     * bottom edge, so they are reused across cycles.
     */
    private LinkedList<RedpackDrawable> redpackDrawns = new LinkedList<>(); // 红包队列
    /**
     * Keyed by slot index 0 to slotCount-1; a missing key means the slot is empty and is refilled
     * on the next frame.
     */
    private SparseArray<RedpackDrawable> redpackSparseArray = new SparseArray<>(); // 红包槽数组
    /**
     * Packets whose y has become positive; this is the only list that touch hit tests search, so
     * packets still in a slot cannot be tapped.
     */
    private LinkedList<RedpackDrawable> arrivedPackets = new LinkedList<>(); // 下落的红包队列
    private float speedFactor; // 速度因子
    /**
     * Must hold at least one bitmap before startRain: setRedpacketCount adds nothing without it,
     * and ensureIdlePacket and assignBitmap read from it.
     */
    private List<Bitmap> clickBitmaps = new ArrayList<>(); // 可点击的红包位图列表
    private List<Bitmap> unClickBitmaps = new ArrayList<>(); // 不可点击的红包位图列表

    private Paint paint; // 画笔

    private ValueAnimator animator;

    private int fallThreshold; // 掉落阈值
    private final int slotCount = 3; // 槽位总数
    private final float heightRatio = 0.15f; // 高度比例
    private long lastFrameTime; // 上一帧的时间记录
    private float scaleFactor; // 缩放因子
    private Random random = new Random();

    private Matrix matrix = new Matrix();

    private OnRedPacketClickListener clickListener;

    /**
     * count stays zero here, so the idle pool starts empty and packets are created one by one
     * through ensureIdlePacket.
     */
    public RedPacketView(Context context) {
        super(context);
        init();
    }
    public RedPacketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The defaults are a count of 20, a speed factor of 1.2 and a scale factor of 0.5.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPacket);
        count = typedArray.getInt(R.styleable.RedPacket_rpCount,20);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        fallThreshold = (int) (displayMetrics.heightPixels * heightRatio);
        scaleFactor = typedArray.getFloat(R.styleable.RedPacket_rpScale,0.5f);
        speedFactor = typedArray.getFloat(R.styleable.RedPacket_rpSpeed,1.2f);
        typedArray.recycle();
        init();
    }

    private void clearAll(){
        for (RedpackDrawable redpackDrawable : redpackDrawns) {
            redpackDrawable.recycle();
        }
        redpackDrawns.clear();
        redpackSparseArray.clear();
        arrivedPackets.clear();
    }

    private void finishRain(){
        animator.cancel();
        redpackDrawns.clear();
        redpackSparseArray.clear();
        arrivedPackets.clear();
        if (clickListener != null){
            clickListener.onAnimationEnd();
        }
    }

    /**
     * The bitmap passed here is only a placeholder, because assignBitmap replaces it before the
     * packet is laid out.
     */
    private void ensureIdlePacket() {
        if (redpackDrawns.isEmpty()) {
            // 创建一个新的红包并添加到空闲队列
            RedpackDrawable newPacket = new RedpackDrawable(getContext(), clickBitmaps.get(0), speedFactor, scaleFactor, viewWidth);
            newPacket.id = nextId++;
            redpackDrawns.add(newPacket);
        }
    }

    /**
     * Shared by all instances and incremented for each created packet; within this view the ids
     * only feed the onDraw log.
     */
    public static int nextId; // 静态计数器

    private void init(){
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        animator = ValueAnimator.ofFloat(0,1);
        this.setLayerType(LAYER_TYPE_HARDWARE, null);
        // 配置动画监听器
        setupAnimator();
    }

    /**
     * 设置动画
     */
    private void setupAnimator() {
        // 添加帧更新监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Motion uses real seconds, so it does not depend on frame rate: a 16 ms frame
                // gives deltaTime 0.016, and a packet at 1500 px/s moves 24 px.
                long currentTime = SystemClock.elapsedRealtime();
                float deltaTime = (currentTime - lastFrameTime) / 1000f;
                lastFrameTime = currentTime;

                ListIterator<RedpackDrawable> fallingIter = arrivedPackets.listIterator();
                while (fallingIter.hasNext()){
                    RedpackDrawable drawable = fallingIter.next();
                    drawable.update(deltaTime);
                    // y is the top edge, so a packet is recycled only once it is fully below the
                    // bottom.
                    if (drawable.y > getHeight()){
                        fallingIter.remove();
                        redpackDrawns.add(drawable);
                    }
                }
                if (!stopping){
                    // 更新槽位状态
                    for (int i = 0; i < slotCount; i++) {
                        RedpackDrawable drawable = redpackSparseArray.get(i);
                        if (drawable != null) {
                            drawable.update(deltaTime);
                            // Once its top edge enters the view, the packet leaves its slot; the
                            // slot is refilled on the next frame, so each slot releases at most
                            // one packet per frame.
                            if (drawable.y > 0){
                                arrivedPackets.add(drawable);
                                redpackSparseArray.delete(i);
                            }
                        }else {
                            // A new packet does not move in the frame it is placed. assignBitmap
                            // must run before layout, because layout sizes the packet from its
                            // bitmap.
                            ensureIdlePacket();
                            drawable = redpackDrawns.poll();
                            assignBitmap(drawable);
                            drawable.layout(i);
                            redpackSparseArray.put(i,drawable);
                        }
                    }
                }else {
                    // While stopping, packets still waiting in slots join the falling list so they
                    // finish their fall, and no slot is refilled.
                    for (int i = 0; i < slotCount; i++) {
                        RedpackDrawable drawable = redpackSparseArray.get(i);
                        if (drawable != null) {
                            arrivedPackets.add(drawable);
                            redpackSparseArray.delete(i);
                        }
                    }
                }
                if (stopping && arrivedPackets.isEmpty()){
                    finishRain();
                }
                invalidate();
            }
        });
        // Infinite repeats keep frame callbacks coming; the animated value, duration and
        // interpolator are never read for motion.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(10000);
    }

    private RedpackDrawable findPacketAt(float x, float y) {
        // Reverse order returns the most recently arrived packet, which onDraw paints last and
        // therefore on top.
        for (int i = arrivedPackets.size() - 1; i >= 0; i--) { // 逆序遍历（优先检测高层级）
            if (arrivedPackets.get(i).isContains(x, y)) {
                return arrivedPackets.get(i);
            }
        }
        return null;
    }

    private void assignBitmap(RedpackDrawable drawable) {
        // nextInt(10) yields 0 to 9, so values 0 to 6 make the packet clickable 7 times in 10;
        // with no non-clickable bitmaps, every packet is clickable.
        boolean clickable = random.nextInt(10) < 7 || unClickBitmaps.isEmpty(); // 70%的概率可点击
        Bitmap bitmap;
        if (clickable){
            bitmap = clickBitmaps.get(random.nextInt(clickBitmaps.size()));
        }else {
            bitmap = unClickBitmaps.get(random.nextInt(unClickBitmaps.size()));
        }
        drawable.setClickable(clickable);
        drawable.setBitmap(bitmap);
    }

    /**
     * 添加一个红包 bitmap
     * @param isClick bitmap对应的红包是否可点击
     */
    public void addPacketBitmap(Bitmap bitmap,boolean isClick){
        if (isClick){
            clickBitmaps.add(bitmap);
        }else {
            unClickBitmaps.add(bitmap);
        }
    }

    private List<Integer> drawnIds = new ArrayList<>();
    String drawnIdsText = "";

    @Override
    protected void onDraw(Canvas canvas) {

        // Slot packets are painted first so that falling packets overlay them.
        for (int i = 0; i < slotCount; i++) {
            RedpackDrawable redpackDrawable = redpackSparseArray.get(i);
            if (redpackDrawable != null) {
                matrix.reset();
                // Scale first, then rotate about the centre of the scaled bitmap, then move to
                // x,y: a 400 px bitmap at scale 0.54 becomes 216 px wide and turns about x 108.
                matrix.preScale(redpackDrawable.getScale(),redpackDrawable.getScale());
                matrix.postRotate(redpackDrawable.rotation,redpackDrawable.width / 2,redpackDrawable.height / 2);
                matrix.postTranslate(redpackDrawable.x,redpackDrawable.y);
                canvas.drawBitmap(redpackDrawable.mBitmap,matrix,paint);
                drawnIds.add(redpackDrawable.id);
            }
        }

        for (RedpackDrawable drawable : arrivedPackets) {
            matrix.reset();
            matrix.preScale(drawable.getScale(),drawable.getScale());
            matrix.postRotate(drawable.rotation,drawable.width / 2,drawable.height / 2);
            matrix.postTranslate(drawable.x,drawable.y);
            canvas.drawBitmap(drawable.mBitmap,matrix,paint);
            drawnIds.add(drawable.id);
        }

        // Logs a sorted, comma-separated list of the ids drawn this frame, then empties the list
        // for the next frame.
        Collections.sort(drawnIds);
        drawnIdsText = "";
        for (Integer integer : drawnIds) {
            drawnIdsText = drawnIdsText + integer + ",";
        }
        Log.d("Red", "onDraw: "+ drawnIdsText);
        drawnIds.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Used only by packets created later; existing packets keep the width they captured when
        // built.
        viewWidth = w;
        fallThreshold = (int) (h * heightRatio);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is hit tested; returning true for every action keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();

            // 从后往前遍历，检测最新生成的红包
            RedpackDrawable clickedPacket = findPacketAt(touchX, touchY);
            if (clickedPacket != null) {
                // 处理点击效果
                clickedPacket.y = 0 - clickedPacket.height; //下坠时点击红包立即将其移动到最上方
                if (clickListener != null){
                    clickListener.onRedPacketClickListener(clickedPacket);
                }
            }
        }
        return true; // 事件已处理
    }

    /**
     * Appends to the pool without clearing it; the bitmap and clickability chosen here are chosen
     * again by assignBitmap when the packet enters a slot.
     */
    public void setRedpacketCount(int count){
        if (clickBitmaps.isEmpty()){
            return;
        }
        for (int i = 0; i < count; i++) {

            boolean clickable = random.nextInt(10) < 7 || unClickBitmaps.isEmpty(); // 70%的概率可点击
            Bitmap bitmap;
            if (clickable){
                bitmap = clickBitmaps.get(random.nextInt(clickBitmaps.size()));
            }else {
                bitmap = unClickBitmaps.get(random.nextInt(unClickBitmaps.size()));
            }
            RedpackDrawable drawable = new RedpackDrawable(getContext(),bitmap,speedFactor,scaleFactor,viewWidth);
            drawable.id = nextId++;
            drawable.setClickable(clickable);
            redpackDrawns.add(drawable);
        }
    }

    private boolean stopping = false;

    /**
     * 开始
     */
    public void startRain(){
        stopping = false;
        clearAll();
        setRedpacketCount(count);
        // The clock is reset just before starting, so the first frame's deltaTime is near zero.
        lastFrameTime = SystemClock.elapsedRealtime();
        animator.start();
    }

    public boolean isRuning(){
        return animator.isRunning();
    }

    /**
     * 暂停
     */
    public void pauseRain(){
        // Cancelling keeps every collection and packet position, so restartRain continues from the
        // same state.
        animator.cancel();
    }

    /**
     * 恢复
     */
    public void restartRain(){
        // Without this reset, the first frame after a pause would add the whole paused time to
        // deltaTime and make packets jump.
        lastFrameTime = SystemClock.elapsedRealtime();
        animator.start();
    }

    /**
     * 设置点击回调
     * @param clickListener
     */
    public void setOnRedPacketClickListener(OnRedPacketClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedpackDrawable drawable);

        void onAnimationEnd();
    }

    public void stopRainNow() {
        // Takes effect on the next frame; only startRain clears the flag.
        stopping = true;
    }
}
