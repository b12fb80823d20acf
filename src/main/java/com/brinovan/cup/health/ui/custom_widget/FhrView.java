/*
 * Draws two stacked chart bands: an upper heart-rate trace over 50–210 and a lower toco trace over
 * 0–100, each with its own grid, scale labels and per-sample status markers. The caller must hand
 * in a list through setDataList and then feed samples through addData. addData appends to that
 * shared list, drops the oldest sample once the capacity worked out in onLayout is reached, counts
 * the drops and posts a redraw. onDraw maps values to Y with heartRateToY and tocoToY, maps list
 * indexes to X with pixelsPerPoint, and lets the drop count slide the vertical grid left.
 * markManualBeat and markTocoReset set flag bits on the latest sample, and these two methods and
 * addData each report to an optional listener.
 */
package com.brinovan.cup.health.ui.custom_widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.Listener;
import com.brinovan.cup.health.utils.MyLog;

import java.math.BigDecimal;
import java.util.LinkedList;

public class FhrView extends View {
    private Paint gridPaint;    // 网格画笔
    private Paint dataPaint;    // 数据画笔
    private Paint backgroundPaint;    // 显示背景色

    private Paint textPaint;    // 文字画笔

    private Paint thinLinePaint;    // 细线画笔

    private LinkedList<Listener.TimeData> dataList;    // 数据列表

    private Listener.TimeData currentData;    // 当前数据（用于检测各种标志物）
    private Bitmap spareBitmap;
    private Bitmap beatBitmap;    // 胎动标志物
    private Bitmap tocoResetBitmap;    // 宫缩手动复位标志物

    private int screenHeight;    // 屏幕高度
    private int screenWidth;    // 屏幕宽度
    private int widthPixels;    // 屏幕像素宽度

    private float fhrTop;    // 胎心曲线的上边界
    private float fhrBottom;    // 胎心曲线的下边界
    private float fhrScale;    // 胎心值对应的动态像素比例

    private float tocoTop;    // 宫缩曲线的上边界
    private float tocoBottom;    // 宫缩曲线的下边界
    private float tocoScale;    // 宫缩值对应的动态像素比例

    private final int cellCount = 17;
    private int gridColumns = 9;    // 网格列数
    /**
     * 58 dp converted to pixels; it is the column width of the grid and, in onLayout, the unit for
     * sample capacity at 40 samples per column.
     */
    private int gridSpacing = DensityUtil.dip2px(58);    // 网格间隔像素

    private final int beatJumpLimit = 30;    // 当前胎心要与前一个点平滑连接，需满足两点的差值绝对值不大于30的条件

    private final int maxHeartRate = 210;
    private final int minHeartRate = 50;    // 胎心范围
    private final int maxTocoValue = 100;
    private final int minTocoValue = 0;    // 宫缩范围

    private Context context;

    /**
     * Grows by one per sample evicted in addData and returns to zero only in clear; onDraw
     * multiplies it by pixelsPerPoint to scroll the grid.
     */
    private int droppedCount = 0;    // 因定长已被丢弃的数据个数
    private float pixelsPerPoint = 2;    // 每个点应占有的像素数
    /**
     * 360 and a spacing of 2 px are only placeholders until the first layout with a changed size
     * replaces both.
     */
    private int maxDataSize = 360;    // 数据容纳量

    private OnAddBeat onBeatListener;    // 添加胎动标志物的回调
    private OnAddSelfBeat onSelfBeatListener;    // 添加手动胎动标志物的回调
    private OnAddTocoReset onTocoResetListener;    // 添加宫缩手动复位的回调

    public FhrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initPaints();
    }

    public FhrView(Context context) {
        this(context, null, 0);
        this.context = context;

        initPaints();
    }

    public FhrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

        initPaints();
    }

    private void initPaints() {
        float lineHight = context.getResources().getDimension(R.dimen.line_hight);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(context.getResources().getColor(R.color.lightgray));
        gridPaint.setStrokeWidth(2);

        thinLinePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        thinLinePaint.setColor(context.getResources().getColor(R.color.black));
        thinLinePaint.setStrokeWidth(0.1f);

        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint.setColor(context.getResources().getColor(R.color.black));
        dataPaint.setStrokeWidth(lineHight);

        beatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.beat_zd);
        tocoResetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toco_reset_mark);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(context.getResources().getColor(R.color.mistyrose));

        widthPixels = getResources().getDisplayMetrics().widthPixels;

        textPaint=new Paint();
        // The label size is picked from the display width rather than the view width: 18 px under
        // 800 px, otherwise 28 px.
        if (widthPixels<800){
            textPaint.setTextSize(18);
        }else {
            textPaint.setTextSize(28);
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2);
    }

    public void setDataList(LinkedList<Listener.TimeData> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            screenHeight = bottom - top;
            screenWidth = right - left;

            // 1.宽度能容纳的网格数
            gridColumns = screenWidth / gridSpacing;
            // 2.每块网格容纳40个数据，再加上剩余宽度所能容纳的数据
            maxDataSize = gridColumns * 40;
            // Example with a 1080 px wide view and a 174 px spacing: 1080/174 = 6 columns, giving
            // 240 samples; the remainder of 36 px gives floor(36/174*40) = 8 more, so 248 samples
            // at 1080/248 ≈ 4.35 px each. screenWidth is then replaced by nine spacings (1566 px),
            // and that is the width used for every horizontal line drawn afterwards.
            maxDataSize += (int) Math.floor(screenWidth % gridSpacing * 1.0f / gridSpacing * 40.0f);
            // 3.每个点应占有的像素数
            pixelsPerPoint = 1.0f * screenWidth / maxDataSize;
            // 4.容器实际像素
            screenWidth = gridSpacing * 9;

            // 重新计算胎心、宫缩界限
            fhrTop = 18 * screenHeight / 760;
            // Band edges are fixed fractions of a 760-unit design height, computed in int
            // arithmetic, so they truncate. With a height of 1000 px the top edge is 18000/760 =
            // 23, not 23.68.
            fhrBottom = 488 * screenHeight / 760;
            // With a height of 760 px the heart-rate band spans 18 to 488, so each unit is 470/160
            // = 2.9375 px; the toco band spans 530 to 743, so each unit is 2.13 px.
            fhrScale = (fhrBottom - fhrTop) / (maxHeartRate - minHeartRate);

            tocoTop = 530 * screenHeight / 760;
            tocoBottom = 743 * screenHeight / 760;
            tocoScale = (tocoBottom - tocoTop) / (maxTocoValue - minTocoValue);

            MyLog.d("bottom " + bottom);
            MyLog.d("top " + top);

            MyLog.d("screenHeight " + screenHeight);
            MyLog.d("screenWidth " + screenWidth);

            MyLog.d("fhrTop " + fhrTop);
            MyLog.d("fhrBottom " + fhrBottom);

            MyLog.d("tocoTop " + tocoTop);
            MyLog.d("tocoBottom " + tocoBottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Requires setDataList to have been called, because dataList.size() below has no null
        // check. It also requires a layout to have set the band edges, otherwise every Y value is
        // 0. The 110–160 background band is filled first so that the grid and the trace paint over
        // it.
        super.onDraw(canvas);

        // 绘制正常区域
        canvas.drawRect(0, heartRateToY(160), screenWidth, heartRateToY(110), backgroundPaint);

        // 计算网格移动像素
        int offsetX = (int) (droppedCount * pixelsPerPoint);
        // 开始绘制的网格列数
        int beginIndex = offsetX / ((gridSpacing) * 3);
        // 绘制的总网格数
        int totalCount = (int) Math.ceil(screenWidth * 200 / (3 * gridSpacing * 1.0f));

        // 绘制网格
        for (int i = beginIndex; i < beginIndex + totalCount; i++) {
            // 绘制胎心网格竖线
            canvas.drawLine(i * (gridSpacing) - offsetX, heartRateToY(maxHeartRate), i * (gridSpacing) - offsetX,
                    heartRateToY(minHeartRate), gridPaint);
            // 绘制宫缩网格竖线
            canvas.drawLine(i * (gridSpacing) - offsetX, tocoToY(maxTocoValue), i * (gridSpacing) - offsetX,
                    tocoToY(minTocoValue), gridPaint);
            // Each numbered label i followed by an apostrophe is placed every three spacings,
            // while the vertical lines are placed every spacing; both shift left by the same
            // offsetX.
            canvas.drawText(String.valueOf(i) + "'", i * (gridSpacing) * 3 - offsetX, (tocoToY(98)+heartRateToY(46))/2, textPaint);
        }

        // 绘制胎心网格横线
        canvas.drawLine(0, heartRateToY(50), screenWidth, heartRateToY(50), thinLinePaint);
        // Horizontal lines are drawn every 10 units from 50 to 210; lines at multiples of 30 use
        // the heavier grid paint and the others use the thin paint.
        canvas.drawLine(0, heartRateToY(60), screenWidth,
                heartRateToY(60), gridPaint);
        canvas.drawLine(0, heartRateToY(70), screenWidth, heartRateToY(70), thinLinePaint);
        canvas.drawLine(0, heartRateToY(80), screenWidth, heartRateToY(80), thinLinePaint);
        canvas.drawLine(0, heartRateToY(90), screenWidth,
                heartRateToY(90), gridPaint);
        canvas.drawLine(0, heartRateToY(100), screenWidth, heartRateToY(100), thinLinePaint);
        canvas.drawLine(0, heartRateToY(110), screenWidth, heartRateToY(110), thinLinePaint);
        canvas.drawLine(0, heartRateToY(120), screenWidth,
                heartRateToY(120), gridPaint);
        canvas.drawLine(0, heartRateToY(130), screenWidth, heartRateToY(130), thinLinePaint);
        canvas.drawLine(0, heartRateToY(140), screenWidth, heartRateToY(140), thinLinePaint);
        canvas.drawLine(0, heartRateToY(150), screenWidth,
                heartRateToY(150), gridPaint);
        canvas.drawLine(0, heartRateToY(160), screenWidth, heartRateToY(160), thinLinePaint);
        canvas.drawLine(0, heartRateToY(170), screenWidth, heartRateToY(170), thinLinePaint);
        canvas.drawLine(0, heartRateToY(180), screenWidth,
                heartRateToY(180), gridPaint);
        canvas.drawLine(0, heartRateToY(190), screenWidth, heartRateToY(190), thinLinePaint);
        canvas.drawLine(0, heartRateToY(200), screenWidth, heartRateToY(200), thinLinePaint);
        canvas.drawLine(0, heartRateToY(210), screenWidth,
                heartRateToY(210), gridPaint);

        // 绘制宫缩网格横线
        canvas.drawLine(0, tocoToY(0), screenWidth, tocoToY(0), gridPaint);
        // Toco lines are drawn every 10 units from 0 to 100; multiples of 20 use the grid paint
        // and the rest use the thin paint.
        canvas
                .drawLine(0, tocoToY(10), screenWidth, tocoToY(10), thinLinePaint);
        canvas.drawLine(0, tocoToY(20), screenWidth, tocoToY(20), gridPaint);
        canvas.drawLine(0, tocoToY(30), screenWidth, tocoToY(30), thinLinePaint);
        canvas.drawLine(0, tocoToY(40), screenWidth, tocoToY(40), gridPaint);
        canvas
                .drawLine(0, tocoToY(50), screenWidth, tocoToY(50), thinLinePaint);
        canvas.drawLine(0, tocoToY(60), screenWidth, tocoToY(60), gridPaint);
        canvas.drawLine(0, tocoToY(70), screenWidth, tocoToY(70), thinLinePaint);
        canvas.drawLine(0, tocoToY(80), screenWidth, tocoToY(80), gridPaint);
        canvas
                .drawLine(0, tocoToY(90), screenWidth, tocoToY(90), thinLinePaint);
        canvas.drawLine(0, tocoToY(100), screenWidth, tocoToY(100), gridPaint);

        // 绘制胎心网格值和宫缩网格值
        canvas.drawText("60", gridSpacing/2f, heartRateToY(57), textPaint);
        // Each label's baseline is placed at 3 heart-rate units, or 4 toco units, below the value
        // it names, so the text sits just under its line. For the same reason "0" is placed at
        // toco value -4.
        canvas.drawText("90", gridSpacing/2f, heartRateToY(87), textPaint);
        canvas.drawText("120", gridSpacing/2f, heartRateToY(117), textPaint);
        canvas.drawText("150", gridSpacing/2f, heartRateToY(147), textPaint);
        canvas.drawText("180", gridSpacing/2f, heartRateToY(177), textPaint);
        canvas.drawText("210", gridSpacing/2f, heartRateToY(207), textPaint);
        canvas.drawText("0", gridSpacing/2f, tocoToY(-4), textPaint);
        canvas.drawText("20", gridSpacing/2f, tocoToY(16), textPaint);
        canvas.drawText("40", gridSpacing/2f, tocoToY(36), textPaint);
        canvas.drawText("60", gridSpacing/2f, tocoToY(56), textPaint);
        canvas.drawText("80", gridSpacing/2f, tocoToY(76), textPaint);
        canvas.drawText("100", gridSpacing/2f, tocoToY(96), textPaint);

        // Each pass draws the segment from sample i-1 to sample i, so a list with fewer than two
        // samples draws no trace.
        int dataSize = dataList.size();

        for (int i = 1; i < dataSize; i++) {
            int startHeartRate = dataList.get(i - 1).heartRate;
            int stopHeartRate = dataList.get(i).heartRate;

            int startToco = dataList.get(i - 1).tocoWave;
            int stopToco = dataList.get(i).tocoWave;

            // 异常信息标记
            int status = dataList.get(i).status1;

            // 计算起止点X坐标
            float startX = (i - 1) * pixelsPerPoint;
            // X comes from the list index alone, with no offsetX. Eviction from the front keeps
            // the oldest retained sample at x = 0, so the trace stays put while only the grid
            // scrolls.
            float stopX = i * pixelsPerPoint;

            // 乘以比例尺，计算起止点Y坐标
            float startHeartY = heartRateToY(startHeartRate);
            float stopHeartY = heartRateToY(stopHeartRate);

            float startTocoY = tocoToY(startToco);
            float stopTocoY = tocoToY(stopToco);

            // 判断是否平滑连接
            BigDecimal gap = new BigDecimal(startHeartRate - stopHeartRate);
            // Example: 140 followed by 175 gives a gap of 35, which is above the limit of 30, so
            // only the point at 175 is drawn; 140 followed by 165 gives 25, so the two are joined
            // by a line.
            gap = gap.abs();

            // 差值大于30，不连接
            boolean connected = gap.intValue() <= beatJumpLimit ? true : false;

            // 两点胎心值都在范围内才绘制
            if (startHeartRate >= minHeartRate && startHeartRate <= maxHeartRate) {
                // Both ends must lie within 50..210, so a sample outside that range leaves a gap
                // in the heart-rate trace. The toco line below is drawn without any range check.
                if (stopHeartRate >= minHeartRate && stopHeartRate <= maxHeartRate) {
                    if (connected)
                        // 绘制两个点之间的连线
                        canvas.drawLine(startX, startHeartY, stopX, stopHeartY, dataPaint);
                    else
                        // 绘制孤立的点
                        canvas.drawPoint(stopX, stopHeartY, dataPaint);
                }
            }

            // 绘制宫缩线
            canvas.drawLine(startX, startTocoY, stopX, stopTocoY, dataPaint);

            // 绘制大动
            if (((dataList.get(i).status1 & 4) == 0 ? false : true)) {
                // Bit 4 of status1 fills a bar one sample wide between the 200 and 190 heart-rate
                // lines.
                canvas.drawRect(stopX - pixelsPerPoint / 2, heartRateToY(200), stopX + pixelsPerPoint / 2, heartRateToY(190), dataPaint);
            }
            // 绘制胎动标志
            if (((dataList.get(i).status1 & 8) == 0 ? false : true)) {
                // Bit 8 draws the beat bitmap with its top-left corner on the 210 line, which is
                // the top of the heart-rate band.
                canvas.drawBitmap(beatBitmap, stopX - pixelsPerPoint / 2, heartRateToY(maxHeartRate), null);
            }

            // 绘制宫缩复位标志
            if ((status & 16) != 0) {
                // Bit 16 draws the reset bitmap with its top-left corner on the 200 line.
                canvas.drawBitmap(tocoResetBitmap, stopX - pixelsPerPoint / 2, heartRateToY(200), null);
            }
        }
    }

    /**
     * 心率转换到XY轴坐标
     */
    private float heartRateToY(int heartRate) {
        // Higher rates map to smaller Y values. With the 760 px example, 210 maps to 18, 50 maps
        // to 488 and 160 maps to 18 + 50 × 2.9375 = 164.875. Values outside 50..210 land outside
        // the band.
        return fhrTop + (maxHeartRate - heartRate) * fhrScale;
    }

    /**
     * 宫缩转换到XY轴坐标
     */
    private float tocoToY(int toco) {
        // Same mapping for the lower band: 100 maps to tocoTop and 0 maps to tocoBottom, so a
        // value of -4 falls just below the band.
        return tocoTop + (maxTocoValue - toco) * tocoScale;
    }

    /**
     * 添加数据
     *
     * @param data 胎心数据
     */
    public void addData(Listener.TimeData data) {
        // Remembered so that markManualBeat and markTocoReset can flag this same object, which is
        // also the newest entry in the list.
        currentData = data;

        try {
            // Evicts one sample per call once the list is full. If maxDataSize were 0, the size
            // check would stop the first poll and nothing would ever be evicted after that.
            if (dataList.size() != 0 && dataList.size() >= maxDataSize) {
                dataList.pollFirst();
                droppedCount++;
            }
            dataList.add(data);
        } catch (Exception e) {
            // A null list ends up here, so the sample is lost, yet the redraw is still posted and
            // the listener is still called.
            e.printStackTrace();
        }

        // postInvalidate can be called from a non-UI thread; it only schedules onDraw and does not
        // draw now.
        postInvalidate();

        if (onBeatListener != null)
            onBeatListener.onBeatAdded(data);

        // 清除标志物信息
        data.status1 = 0;
        // The listener still sees the flags that came in with the sample. Because the list holds
        // this same object, a draw that runs after this point sees them as zero; markers drawn
        // later come from bits set by the mark methods.
        data.markStatus = 0;
    }

    public interface OnAddBeat {
        void onBeatAdded(Listener.TimeData data);
    }

    /**
     * 设置加入胎动标记点的监听器
     */
    public void setOnAddBeat(FhrView.OnAddBeat listener) {
        onBeatListener = listener;
    }

    /**
     * 手动添加胎动
     */
    public void markManualBeat() {
        if (currentData != null) {
            // The bit set here is drawn as the beat bitmap on this sample. No redraw is requested,
            // so it appears on the next draw, for example the one posted by the next addData.
            currentData.manualBeat = 1;
            currentData.status1 = (currentData.status1 | 8);
            MyLog.d("\u624b\u52a8\u80ce\u52a8\u76d1\u542c");

            if (onSelfBeatListener != null)
                onSelfBeatListener.onSelfBeatAdded(currentData);
        }
    }

    public interface OnAddSelfBeat {
        void onSelfBeatAdded(Listener.TimeData data);
    }

    /**
     * 设置手动添加胎动点的监听器
     */
    public void setOnAddSelfBeat(FhrView.OnAddSelfBeat listener) {
        onSelfBeatListener = listener;
    }

    /**
     * 宫缩复位
     */
    public void markTocoReset() {
        if (currentData != null) {
            // Bit 16 is the flag onDraw tests for the reset marker; as with the manual beat,
            // nothing happens when no sample has been added yet.
            currentData.status1 = (currentData.status1 | 16);
            MyLog.d("\u5bab\u7f29\u590d\u4f4d\u76d1\u542c");

            if (onTocoResetListener != null)
                onTocoResetListener.onTocoResetAdded(currentData);
        }
    }

    public interface OnAddTocoReset {
        void onTocoResetAdded(Listener.TimeData data);
    }

    /**
     * 设置宫缩复位的监听器
     */
    public void setOnAddTocoReset(FhrView.OnAddTocoReset listener) {
        onTocoResetListener = listener;
    }

    public void clear() {
        // Resetting droppedCount brings the grid back to offset zero; dataList must be non-null,
        // and invalidate must be called on the UI thread.
        dataList.clear();
        invalidate();
        droppedCount = 0;
    }
}
